// Stand-in for the autolink library, which no registry serves: the link kinds that
// AutoLinkTextView finds. Where two kinds match the same text, the earlier one here wins.
package com.luseen.autolinklibrary;

public enum AutoLinkMode {
    MODE_EMAIL, MODE_MENTION, MODE_HASHTAG, MODE_URL, MODE_PHONE, MODE_CUSTOM
}
