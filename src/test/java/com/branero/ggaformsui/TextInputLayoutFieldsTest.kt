/*
 * Robolectric tests of the String, Integer and Double TextInputLayout fields. Typing into the
 * wrapped edit text updates the field's value, setting the value writes the text back, and text
 * that the Integer and Double fields cannot parse leaves a null value. setError both puts the
 * message on the layout and tells a DisplayErrorListener, and a null error clears the message and
 * reports a hide.
 */
package com.branero.ggaformsui

import com.branero.ggaforms.validation.errors.ValidationError
import com.branero.ggaformsui.common.DisplayErrorListener
import com.branero.ggaformsui.textinputlayout.DoubleTextInputLayout
import com.branero.ggaformsui.textinputlayout.IntegerTextInputLayout
import com.branero.ggaformsui.textinputlayout.StringTextInputLayout
import com.evrivik.bios.PopupActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextInputLayoutFieldsTest {

    /** A TextInputLayout wrapping its edit text, as in a form layout (it needs a Material theme). */
    private fun layout(): TextInputLayout {
        val activity = Robolectric.buildActivity(PopupActivity::class.java).setup().get()
        return TextInputLayout(activity).apply { addView(TextInputEditText(context)) }
    }

    /**
     * setText fires the TextWatcher's afterTextChanged, which is the only path by which these
     * tests change a field's value.
     */
    private fun TextInputLayout.type(text: String) = editText!!.setText(text)

    private fun TextInputLayout.text() = editText!!.text.toString()

    /** Records what the field tells its listener. */
    private class Listener : DisplayErrorListener {
        val calls = mutableListOf<String>()
        override fun onShowError(error: ValidationError) { calls += "show " + error.message }
        override fun onHideError() { calls += "hide" }
    }

    @Test
    fun fieldsTurnTextIntoValueAndValueIntoText() {
        val name = layout()
        val string = StringTextInputLayout(name)
        name.type("Mario")
        assertEquals("Mario", string.value)
        // The property setter calls setValue, which only writes the EditText; the value itself
        // comes back through afterTextChanged.
        string.value = "Anna"
        assertEquals("Anna", name.text())

        val age = layout()
        val integer = IntegerTextInputLayout(age)
        age.type("42")
        assertEquals(42, integer.value)
        // 4.5 is not an integer, so the value becomes null instead of keeping 42.
        age.type("4.5")
        assertNull(integer.value)
        integer.value = 7
        assertEquals("7", age.text())

        val weight = layout()
        val double = DoubleTextInputLayout(weight)
        weight.type("72.5")
        assertEquals(72.5, double.value!!, 0.0)
        // The comma form does not parse, so the value becomes null instead of keeping 72.5.
        weight.type("72,5")
        assertNull(double.value)
        double.value = 80.0
        // The asserted text keeps the trailing .0 of the double.
        assertEquals("80.0", weight.text())
    }

    @Test
    fun setErrorShowsMessageOnLayoutAndListener() {
        val age = layout()
        val listener = Listener()
        // The listener is attached before setError so that it receives the show call.
        IntegerTextInputLayout(age).apply { setDisplayErrorListener(listener) }.setError(ValidationError("Età non valida"))
        assertEquals("Età non valida", age.error.toString())
        assertEquals(listOf("show Età non valida"), listener.calls)
    }

    @Test
    fun setErrorNullHidesMessageAndTellsListener() {
        val age = layout()
        val listener = Listener()
        val field = IntegerTextInputLayout(age).apply { setDisplayErrorListener(listener) }
        field.setError(ValidationError("Età non valida"))
        field.setError(null)
        // Null clears the layout's error line, and the listener gets hide after the earlier show.
        assertNull(age.error)
        assertEquals(listOf("show Età non valida", "hide"), listener.calls)
    }
}
