/*
 * Builds styled text for Android views by adding color, size, underline and typeface spans to a
 * SpannableStringBuilder. The constructors style the whole initial text. appendSpannable adds
 * another styled string and carries over three kinds of span from it. The change and underline
 * methods find every occurrence of the given substrings and style just those ranges. Spans are set
 * with inclusive flags, so text later inserted at a span's edge takes on its style.
 */
package com.evrivik.widgets;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;

public class AttributedString extends SpannableStringBuilder {

    public AttributedString(String text, int color, int fontSize) {
        super(text);
        super.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The size is in density-independent pixels because AbsoluteSizeSpan is created with dip
        // set to true.
        super.setSpan(new AbsoluteSizeSpan(fontSize, true), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    public AttributedString(String text, Typeface font, int color, int fontSize) {
        super(text);
        // Typeface goes first, then color and size, each covering the full text; the family name
        // passed is always sans-serif.
        super.setSpan(new CustomTypefaceSpan("sans-serif", font), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        super.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        super.setSpan(new AbsoluteSizeSpan(fontSize, true), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }


    public void appendSpannable(SpannableStringBuilder ss) {

        // Offset at which the appended text starts, needed to shift the copied spans from ss's
        // coordinates to this builder's.
        int actualStringLength = this.toString().length();

        // Only the characters are appended; because the constructor spans are inclusive at their
        // end, they stretch over this new text before the copies below are added.
        this.append(ss.toString());

        int stringLength = ss.toString().length();

        // Only typeface, color and size spans are carried over; underline or any other span type
        // in ss is dropped.
        CustomTypefaceSpan[] customTypefaceSpans = ss.getSpans(0, stringLength , CustomTypefaceSpan.class);

        for (CustomTypefaceSpan span: customTypefaceSpans) {

            // Example: this holds "Hi " (length 3) and ss has a color span on 0..5 of "World", so
            // the same span object is set on 3..8 here, keeping ss's flags.
            this.setSpan(
                    span,
                    actualStringLength  + ss.getSpanStart(span),
                    actualStringLength + ss.getSpanEnd(span),
                    ss.getSpanFlags(span));
        }

        ForegroundColorSpan[] foregroundColorSpans = ss.getSpans(0, ss.toString().length() , ForegroundColorSpan.class);

        for (ForegroundColorSpan span: foregroundColorSpans) {

            this.setSpan(
                    span,
                    actualStringLength  + ss.getSpanStart(span),
                    actualStringLength + ss.getSpanEnd(span),
                    ss.getSpanFlags(span));
        }

        AbsoluteSizeSpan[] absoluteSizeSpans = ss.getSpans(0, ss.toString().length() , AbsoluteSizeSpan.class);

        for (AbsoluteSizeSpan span: absoluteSizeSpans) {

            this.setSpan(
                    span,
                    actualStringLength  + ss.getSpanStart(span),
                    actualStringLength + ss.getSpanEnd(span),
                    ss.getSpanFlags(span));
        }

    }

    public void changeTextColor(String[] stringToChange, int color) {

        for (int i = 0; i < stringToChange.length; i++) {

            String name = stringToChange[i];

            Log.i("StringName", name);

            // a string can be at several locations in the same text, mark each of them
            String strTemp = this.toString();

            int startPosition = 0;
            // Matches are found left to right in a snapshot of the text, and each search resumes
            // where the previous match ends, so overlapping occurrences are skipped; e.g. "aa" in
            // "aaa" marks only 0..2.
            int pos = strTemp.indexOf(name, startPosition);

            while (pos >= 0) {

                ForegroundColorSpan fcs = new ForegroundColorSpan(color);

                int nextPos =  name.length() + pos;
                // Each occurrence gets its own span object, since one span instance can cover only
                // one range.
                this.setSpan(fcs, pos, nextPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                startPosition = nextPos;
                pos = strTemp.indexOf(name, nextPos);
            }
        }

    }

    public void underlineText(String[] stringToChange) {


        for (int i = 0; i < stringToChange.length; i++) {

            String name = stringToChange[i];

            Log.i("StringName", name);

            // a string can be at several locations in the same text, mark each of them
            String strTemp = this.toString();

            // Same search as changeTextColor, adding an underline instead of a color.
            int startPosition = 0;
            int pos = strTemp.indexOf(name, startPosition);

            while (pos >= 0) {

                UnderlineSpan us = new UnderlineSpan();

                int nextPos =  name.length() + pos;

                this.setSpan(us, pos, nextPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                startPosition = nextPos;

                pos = strTemp.indexOf(name, nextPos);
            }
        }
    }

    public void changeTextAndColor(String[] stringToChange, int color, Typeface font) {

        for (int i = 0; i < stringToChange.length; i++) {

            String name = stringToChange[i];

            Log.i("StringName", name);

            // a string can be at several locations in the same text, mark each of them
            String strTemp = this.toString();

            int startPosition = 0;
            int pos = strTemp.indexOf(name, startPosition);

            while (pos >= 0) {

                ForegroundColorSpan fcs = new ForegroundColorSpan(color);
                // Color and typeface are set on the same range for each match, giving both styles
                // together.
                CustomTypefaceSpan cts = new CustomTypefaceSpan("sans-serif", font);

                int nextPos =  name.length() + pos;

                this.setSpan(fcs, pos, nextPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                this.setSpan(cts, pos, nextPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                startPosition = nextPos;

                pos = strTemp.indexOf(name, nextPos);
            }
        }
    }

    public void changeTextAndColor(String[] stringToChange, int color, Typeface font, int fontSize) {

        for (int i = 0; i < stringToChange.length; i++) {

            String name = stringToChange[i];

            Log.i("StringName", name);

            // a string can be at several locations in the same text, mark each of them
            String strTemp = this.toString();

            int startPosition = 0;
            int pos = strTemp.indexOf(name, startPosition);

            while (pos >= 0) {

                ForegroundColorSpan fcs = new ForegroundColorSpan(color);
                CustomTypefaceSpan cts = new CustomTypefaceSpan("sans-serif", font);
                // This overload also adds a size span in density-independent pixels on each match.
                AbsoluteSizeSpan ass = new AbsoluteSizeSpan(fontSize, true);

                int nextPos =  name.length() + pos;

                this.setSpan(fcs, pos, nextPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                this.setSpan(cts, pos, nextPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                this.setSpan(ass, pos, nextPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                startPosition = nextPos;

                pos = strTemp.indexOf(name, nextPos);
            }
        }
    }
}
