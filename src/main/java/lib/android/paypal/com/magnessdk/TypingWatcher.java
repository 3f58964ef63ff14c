/*
 * TextWatcher bound to one field key that turns edit callbacks into typing events on a
 * TypingCollector. beforeTextChanged saves the prior text and detects cuts. onTextChanged works
 * out the newly inserted text and records one of three things: autocomplete or prefill markers for
 * inserts longer than one character, or the signed millisecond gap since the previous keystroke
 * for single-character edits. Nothing is recorded unless the collector is watching this key, and
 * afterTextChanged does nothing.
 */
package lib.android.paypal.com.magnessdk;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

public final class TypingWatcher implements TextWatcher {
    public final TypingCollector typingCollector;
    public final String key;
    /**
     * The text from just before the current edit, used by onTextChanged to find what changed.
     */
    public String lastText;

    public TypingWatcher(TypingCollector collector, String key) {
        this.typingCollector = collector;
        this.key = key;
        lastText = "";
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (typingCollector.isWatching(key)) {
            if (charSequence == null) {
                return;
            }

            lastText = charSequence.toString();

            // Removing more than one character more than is inserted counts as a cut. For example,
            // count 5 and after 0 gives 5 > 1. The following change is then skipped
            // once.
            if (count - after > 1) {
                typingCollector.events.add(Constants.TypingKey.CUT_EVENT.toString());
                typingCollector.lastEventTime = System.currentTimeMillis();
                typingCollector.counters.cut = true;
                typingCollector.ignoreNextChange = true;
            }
        }
    }


    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The shared prefix of the old and new text is measured first, and the inserted text runs
        // from there to start+count. For example, old "abc" becoming "abXc" with start 2 and count
        // 1 gives prefix 2 and substring(2,3) = "X". Pasting "hello" into "" gives "hello", length
        // 5. Identical texts yield "".
        int diffIndex;
        if (typingCollector.isWatching(this.key) && charSequence != null) {
            String oldString = this.lastText;
            String newString = charSequence.toString();
            if (oldString == null) {
                oldString = newString;
            } else {
                if (newString != null) {
                    // keep only the part of the new text that differs from the old text
                    if (oldString != newString) {
                        int i;
                        for (i = 0; i < oldString.length() && i < newString.length() && oldString.charAt(i) == newString.charAt(i); ++i) {
                        }
                        if (i >= newString.length() && i >= oldString.length()) {
                            diffIndex = -1000000;
                        } else {
                            diffIndex = i;
                        }
                    } else {
                        diffIndex = -1000000;
                    }

                    if (diffIndex == -1000000) {
                        oldString = "";
                    } else {
                        oldString = newString.substring(diffIndex, Math.max(diffIndex, start + count));
                    }
                }
            }

            // When the field becomes empty, the method records no event. It either consumes a
            // pending skip from a cut or moves the baseline time.
            if (charSequence.length() == 0) {
                if (typingCollector.ignoreNextChange) {
                    typingCollector.ignoreNextChange = false;
                } else {
                    typingCollector.lastEventTime = System.currentTimeMillis();
                }
                return;
            }

            // A cut in beforeTextChanged makes this change skip timing; the flag is cleared so
            // only one change is skipped.
            boolean skipTiming = typingCollector.ignoreNextChange;
            typingCollector.ignoreNextChange = false;
            ArrayList events = typingCollector.events;
            TypingCollector.TypingCounters counters = typingCollector.counters;

            // An insert longer than one character is not timed. It becomes an autocomplete marker
            // while autofilling is set, and a prefill marker otherwise.
            if (oldString.length() > 1) {
                if (typingCollector.autofilling) {
                    events.add(Constants.TypingKey.AUTO_COMPLETE_EVENT.toString());
                    typingCollector.lastEventTime = System.currentTimeMillis();
                    counters.complete = true;
                } else if (charSequence != "") {
                    events.add(Constants.TypingKey.PRE_FILLED_EVENT.toString());
                }

                return;
            }

            if (!skipTiming) {
                // A deletion, for example before 1 and count 0, sets backspacePending, which
                // negates the next recorded gap, possibly in this same call.
                if (before > count) {
                    // Backspace event
                    counters.backspace = true;
                    typingCollector.backspacePending = true;
                }

                counters.type = true;
                long lastEventTime = typingCollector.lastEventTime;
                long currentTime = System.currentTimeMillis();

                // The first keystroke only sets the baseline. If it was a deletion,
                // backspacePending survives and negates the following gap instead. For example,
                // with the last event at 1000 ms and a backspace at 1250 ms, "-250" is recorded.
                if (lastEventTime == 0L) {
                    typingCollector.lastEventTime = currentTime;
                } else {
                    long timeDiff = currentTime - typingCollector.lastEventTime;
                    typingCollector.lastEventTime = currentTime;
                    if (typingCollector.backspacePending) {
                        timeDiff *= -1L;
                        typingCollector.backspacePending = false;
                    }

                    // A zero gap is not recorded, though the baseline has already moved to the
                    // current time.
                    if (timeDiff != 0L) {
                        events.add(String.valueOf(timeDiff));
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
