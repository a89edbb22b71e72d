// Stand-in for the autolink library, which no registry serves: a TextView that colours the links
// of each enabled mode and hands a click on one to its listener with the mode and matched text.
package com.luseen.autolinklibrary;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.EnumSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutoLinkTextView extends TextView {

    // A mention keeps the character before "@", as its callers expect.
    private static final Pattern MENTION = Pattern.compile("\\s@\\w+");
    private static final Pattern HASHTAG = Pattern.compile("#[\\p{L}\\p{N}_]+");

    private final EnumSet<AutoLinkMode> modes = EnumSet.noneOf(AutoLinkMode.class);
    private final int[] colors = new int[AutoLinkMode.values().length];
    private AutoLinkOnClickListener listener;

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        for (AutoLinkMode mode : autoLinkModes) modes.add(mode);
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener autoLinkOnClickListener) {
        listener = autoLinkOnClickListener;
    }

    public void setHashtagModeColor(int color) { colors[AutoLinkMode.MODE_HASHTAG.ordinal()] = color; }
    public void setPhoneModeColor(int color) { colors[AutoLinkMode.MODE_PHONE.ordinal()] = color; }
    public void setCustomModeColor(int color) { colors[AutoLinkMode.MODE_CUSTOM.ordinal()] = color; }
    public void setUrlModeColor(int color) { colors[AutoLinkMode.MODE_URL.ordinal()] = color; }
    public void setMentionModeColor(int color) { colors[AutoLinkMode.MODE_MENTION.ordinal()] = color; }
    public void setEmailModeColor(int color) { colors[AutoLinkMode.MODE_EMAIL.ordinal()] = color; }

    public void setAutoLinkText(String text) {
        SpannableString spannable = new SpannableString(text);
        for (final AutoLinkMode mode : modes) {
            Pattern pattern = pattern(mode);
            if (pattern == null) continue;
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                if (spannable.getSpans(matcher.start(), matcher.end(), ClickableSpan.class).length > 0) continue;
                final String matched = matcher.group();
                final int color = colors[mode.ordinal()];
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) listener.onAutoLinkTextClick(mode, matched);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                    }
                }, matcher.start(), matcher.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static Pattern pattern(AutoLinkMode mode) {
        switch (mode) {
            case MODE_EMAIL: return Patterns.EMAIL_ADDRESS;
            case MODE_MENTION: return MENTION;
            case MODE_HASHTAG: return HASHTAG;
            case MODE_URL: return Patterns.WEB_URL;
            case MODE_PHONE: return Patterns.PHONE;
            // In this stub MODE_CUSTOM never links anything, because there is no way to give it a
            // pattern. In the library, custom mode matches a regex supplied through
            // setCustomRegex.
            default: return null; // MODE_CUSTOM: no caller sets a pattern
        }
    }
}
