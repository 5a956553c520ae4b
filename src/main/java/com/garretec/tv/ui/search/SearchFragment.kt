/*
 * A fragment whose whole view is a Compose view made by createComposeView, which renders
 * SearchContent and passes it this fragment.
 */
package com.garretec.tv.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util2.AppUtils.Companion.createComposeView
import search.SearchContent

/**
 * AndroidX Fragment que hospeda el contenido de búsqueda con Compose.
 */
internal class SearchFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(this) {
            // The label makes this refer to the fragment even inside the content lambda.
            SearchContent(this@SearchFragment)
        }
    }
}
