/*
 * Shows one headquarters as a button label, built when hq is set. With no subtitle the label is
 * the uppercase name alone; otherwise the name and subtitle appear on two lines, with the subtitle
 * line shrunk to 80%.
 */
package com.evrivik.bios.Selection

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evrivik.bios.databinding.SelectionButtonBinding
import com.evrivik.objects.SedeType

class SelectionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    private var _binding: SelectionButtonBinding? = null
    /**
     * Non-null from init onward, because the binding is inflated and attached there.
     */
    val binding: SelectionButtonBinding get() = _binding!!

    init {
        _binding = SelectionButtonBinding.inflate(LayoutInflater.from(context), this, true)

    }

    var hq: SedeType? = null
        set(value) {
            field = value

            // Setting hq to null leaves whatever text the button already shows.
            if(value != null) {
                if(value.subtitle.isEmpty()) {
                    binding.button.text = field?.name?.toUpperCase()
                } else {
                    val text: CharSequence
                    val nameLength = value.name.length
                    val subtitle = value.subtitle
                    val subtitleLength = subtitle.length
                    text =  """
                        ${value.name}
                        ${value.subtitle}
                        """.trimIndent()

                    // Shrink the subtitle line, starting from the line break after the name
                    val spannable = SpannableString(text)
                    // The text is name, a line break, then subtitle, so the span starts at the
                    // break; e.g. name "Roma" (4) and subtitle "Centro" (6) give an 11-character
                    // text and a span from 4 to 11.
                    spannable.setSpan(
                        RelativeSizeSpan(0.8f), nameLength, nameLength + subtitleLength + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.button.text = spannable
                }
            }
        }

}
