package dream

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/**
 * The screensaver's vignette: black at 0.2 alpha in the centre to 0.7 from 95% of the radius out,
 * the radius half of the larger side. The Kotlin rendering of RadialGlowBrush.java, whose
 * createShader override takes the value class Size, which Java can't override.
 */
class RadialGlowBrush : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val baseColor = Color.Black
        val radius = maxOf(size.width, size.height) / 2f
        return RadialGradientShader(
            Offset(size.width / 2f, size.height / 2f),
            radius,
            listOf(baseColor.copy(alpha = 0.2f), baseColor.copy(alpha = 0.7f)),
            listOf(0f, 0.95f),
        )
    }
}
