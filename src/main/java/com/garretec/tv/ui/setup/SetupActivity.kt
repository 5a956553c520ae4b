/*
 * Lets the user choose a document tree, saves it through folderPicker as a RootLocation and then
 * closes with RESULT_OK. onCreate checks the layout and fills in its texts, wires the button to
 * openFilePicker, and then either asks for the storage permissions or opens the picker straight
 * away. If any permission is refused, the activity ends with RESULT_CANCELED. openFilePicker falls
 * back to the in-app FilePickerActivity when no system activity handles the tree intent. Both
 * pickers report back through documentTreeLauncher.
 */
package com.garretec.tv.ui.setup

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.garretec.tv.R
import timber.log.Timber
import app.settings.AiCredentialStore
import app.tvui.TvUiConfig
import app.metadata.CompositeHelper

class SetupActivity : AppCompatActivity() {
    /**
     * Both the system picker and the fallback FilePickerActivity deliver their result here, so the
     * chosen tree must arrive as the result Intent's data. When no URI comes back, for example
     * after the user backs out, nothing is stored and the setup screen stays open.
     */
    private val documentTreeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), { result -> val documentUri = result.data?.data
        if (documentUri != null) {
            val rootLocation = RootLocation(
                access = documentUri,
                basePath = "",
            )
            // folderPicker is assigned in onCreate, and the launchers are only fired from onCreate
            // or from its click listener, so the lateinit field is already set when this callback
            // runs.
            folderPicker.setRootPath(rootLocation)
            // The result Intent is null, so the caller learns only that setup succeeded and
            // receives no URI back.
            setResult(Activity.RESULT_OK, null)
            finish()
        }
    }) as ActivityResultLauncher<android.content.Intent>
    /**
     * The picker opens only when every entry in the map is true. Example: {READ=true, WRITE=false}
     * gives false, and the setup is cancelled even though read access was granted.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), { grantedMap ->
        if (grantedMap.values.all { it }) {
            openFilePicker()
        } else {
            setResult(Activity.RESULT_CANCELED, null)
            finish()
        }
    }) as ActivityResultLauncher<Array<String>>
    /**
     * Set once in onCreate, and only after every view lookup has succeeded.
     */
    private lateinit var binding: CompositeHelper
    private lateinit var folderPicker: AiCredentialStore
    /** The same store as folderPicker, under the name the tree picker's result step reads (BackgroundTask kind 2). */
    lateinit var localConfigRepo: AiCredentialStore

    /**
     * The context returned by TvUiConfig.createUiContext for this class name becomes the
     * activity's base, so later lookups such as getString in onCreate resolve through it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(TvUiConfig.createUiContext(newBase, "SetupActivity"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent so its root can be handed to setContentView as it
        // is. The root is later cast to RelativeLayout.
        val view = layoutInflater.inflate(R.layout.activity_setup, null, false)
        // Every view of the layout must be present; otherwise the id of the first missing one is reported
        var id = R.id.app_icon
        if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.app_icon) as ImageView?) != null) {
            id = R.id.bottom_hint
            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.bottom_hint) as TextView?) != null) {
                id = R.id.content_layout
                if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.content_layout) as LinearLayout?) != null) {
                    id = R.id.description_text
                    // Only description_text, select_folder_button and title_text are kept for the
                    // binding; the other views are checked for presence only.
                    val descriptionText =
                        androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.description_text) as TextView?
                    if (descriptionText != null) {
                        id = R.id.folder_icon
                        if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.folder_icon) as ImageView?) != null) {
                            id = R.id.header_layout
                            if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.header_layout) as LinearLayout?) != null) {
                                id = R.id.instruction_text
                                if ((androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.instruction_text) as TextView?) != null) {
                                    id = R.id.select_folder_button
                                    val selectFolderButton =
                                        androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.select_folder_button) as Button?
                                    if (selectFolderButton != null) {
                                        id = R.id.title_text
                                        val titleText =
                                            androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.title_text) as TextView?
                                        if (titleText != null) {
                                            // A root that is not a RelativeLayout throws
                                            // ClassCastException here rather than the missing-view
                                            // error.
                                            val layout = view as RelativeLayout
                                            binding = CompositeHelper(layout, descriptionText, selectFolderButton, titleText)
                                            setContentView(layout)
                                            // The store is created before either launcher can
                                            // fire, because the tree callback writes to it.
                                            folderPicker = AiCredentialStore(this)
                                            localConfigRepo = folderPicker

                                            (binding.extra as TextView).text = getString(R.string.setup_title)
                                            (binding.first as TextView).text = getString(R.string.setup_description)
                                            (binding.second as Button).setOnClickListener {
                                                openFilePicker()
                                            }

                                            // Only READ_EXTERNAL_STORAGE is checked, although both
                                            // permissions are requested. When READ is already
                                            // granted, the picker opens directly and WRITE is
                                            // never asked for.
                                            if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                                                filePickerLauncher.launch(
                                                    arrayOf(
                                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                    )
                                                )
                                            } else {
                                                openFilePicker()
                                            }
                                            // Returning here is the only way past the throw below,
                                            // which runs only when a lookup has failed.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun openFilePicker() {
        // The grant flags ask for the returned tree URI to come with read access that can be made
        // persistent.
        val intent = android.content.Intent(android.content.Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(android.content.Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        }

        try {
            // Launching an intent that no activity handles throws ActivityNotFoundException at
            // once, and the catch turns that into the fallback.
            documentTreeLauncher.launch(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            Timber.w("System File Picker not found! Launching fallback internal picker.")
            Toast.makeText(this, "未找到系统文件管理器，使用内部选择器", Toast.LENGTH_SHORT).show()
            // The fallback goes through the same launcher, so its result reaches the same callback
            // as the system picker's would.
            documentTreeLauncher.launch(android.content.Intent(this, com.garretec.tv.ui.filepicker.FilePickerActivity::class.java))
        }
    }
}
