/*
 * Switches a page's status overlay between loading, error, no-data and hidden by toggling the
 * visibility of views looked up by id in a parent view or an Activity. Tapping the error panel
 * calls ReloadListener.reload, and tapping the no-data panel calls
 * NoDateClickListener.noDateClick. The handlers read the listener fields at click time, so
 * listeners may be set before or after construction. A typical cycle is onLoad, then onloadFinish,
 * onError or one of the onNoDate overloads.
 */
package com.belvabex.happinesscommunity.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;
import com.belvabex.library.widget.ProgressWheel;

public class LoadView {
    public LinearLayout error;
    public LinearLayout on_nodate;
    public NoDateClickListener noDateClickListener;
    public ReloadListener  listener;
    ProgressWheel progress_wheel;

    public NoDateClickListener getNoDateClickListener() {
        return noDateClickListener;
    }

    public void setNoDateClickListener(NoDateClickListener noDateClickListener) {
        this.noDateClickListener = noDateClickListener;
    }

    public TextView on_nodate_text;
    private ImageView no_concern;
    private RelativeLayout load;
    public ReloadListener getListener() {
        return listener;
    }

    public void setReloadListener(ReloadListener listener) {
        this.listener = listener;
    }

    /**
     * Looks views up inside the given view, and only this constructor also finds progress_wheel.
     * Any exception is printed, and fields not yet assigned stay null, which the state methods
     * treat as absent views.
     */
    public LoadView(View parent_view) {
        try {
            error = (LinearLayout) parent_view.findViewById(R.id.on_error);
            load = (RelativeLayout) parent_view.findViewById(R.id.on_progress);
            on_nodate = (LinearLayout) parent_view.findViewById(R.id.on_nodate);
            load_parent = (RelativeLayout) parent_view.findViewById(R.id.load_parent);
            on_nodate_text = (TextView) parent_view.findViewById(R.id.on_nodate_text);
            no_concern = (ImageView) parent_view.findViewById(R.id.no_concern);
            progress_wheel = (ProgressWheel) parent_view.findViewById(R.id.progress_wheel);

            if (error != null) {
                error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!= null) {
                            listener.reload();
                        }
                    }
                });
            }
            if (on_nodate != null) {
                on_nodate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (noDateClickListener!= null) {
                            noDateClickListener.noDateClick();
                        }
                    }
                });
            }
            // A click listener makes the overlay clickable, so while it is shown it absorbs taps
            // instead of letting them reach the content below.
            load_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The context must be an Activity, since views are looked up in its content; any other context
     * fails the first cast, which is caught and leaves every field null.
     */
    public LoadView(Context ctx) {
        try {
            error = (LinearLayout) ((Activity) ctx).findViewById(R.id.on_error);
            load = (RelativeLayout) ((Activity) ctx).findViewById(R.id.on_progress);
            on_nodate = (LinearLayout) ((Activity) ctx).findViewById(R.id.on_nodate);
            load_parent = (RelativeLayout) ((Activity) ctx).findViewById(R.id.load_parent);
            on_nodate_text = (TextView) ((Activity) ctx).findViewById(R.id.on_nodate_text);
            no_concern = (ImageView) ((Activity) ctx).findViewById(R.id.no_concern);
            if (error != null) {
                error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!= null) {
                            listener.reload();
                        }
                    }
                });
            }
            if (on_nodate != null) {
                on_nodate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (noDateClickListener!= null) {
                            noDateClickListener.noDateClick();
                        }
                    }
                });
            }
            if (load_parent != null) {
                load_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RelativeLayout load_parent;


    /**
     * Each state method changes nothing unless error, load and on_nodate were all found;
     * load_parent, when present, is shown so the overlay covers the content.
     */
    public void onError() {
        if (error != null && load != null && on_nodate != null) {
            error.setVisibility(View.VISIBLE);
            load.setVisibility(View.GONE);
            on_nodate.setVisibility(View.GONE);
            if (load_parent != null) {
                load_parent.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onLoad() {
        if (error != null && load != null && on_nodate != null) {
            error.setVisibility(View.GONE);
            load.setVisibility(View.VISIBLE);
            on_nodate.setVisibility(View.GONE);

            if (load_parent != null) {
                load_parent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides load_parent even when the other three views are missing, so the content below becomes
     * reachable again.
     */
    public void onloadFinish() {
        if (error != null && load != null && on_nodate != null) {
            error.setVisibility(View.GONE);
            load.setVisibility(View.GONE);
            on_nodate.setVisibility(View.GONE);
        }
        if (load_parent != null) {
            load_parent.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the no-data panel with the given message and leaves the no_concern image as it was.
     */
    public void onNoDate(String text) {
        if (error != null && load != null && on_nodate != null) {
            error.setVisibility(View.GONE);
            load.setVisibility(View.GONE);
            on_nodate.setVisibility(View.VISIBLE);
            on_nodate_text.setText(text);
            if (load_parent != null) {
                load_parent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Also swaps the no-data image to the given drawable resource id.
     */
    public void onNoDate(String text, int imgId) {
        if (error != null && load != null && on_nodate != null) {
            error.setVisibility(View.GONE);
            load.setVisibility(View.GONE);
            on_nodate.setVisibility(View.VISIBLE);
            no_concern.setImageResource(imgId);
            on_nodate_text.setText(text);

            if (load_parent != null) {
                load_parent.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Here text is a string resource id, resolved by TextView.setText(int).
     */
    public void onNoDate(int text, int imgId) {
        if (error != null && load != null && on_nodate != null) {
            error.setVisibility(View.GONE);
            load.setVisibility(View.GONE);
            on_nodate.setVisibility(View.VISIBLE);
            no_concern.setImageResource(imgId);
            on_nodate_text.setText(text);

            if (load_parent != null) {
                load_parent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same as onNoDate(String), but the message is a string resource id.
     */
    public void onNoDate(int text) {
        if (error != null && load != null && on_nodate != null) {
            error.setVisibility(View.GONE);
            load.setVisibility(View.GONE);
            on_nodate.setVisibility(View.VISIBLE);
            on_nodate_text.setText(text);
            if (load_parent != null) {
                load_parent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called to retry loading after a tap on the error panel.
     */
    public interface ReloadListener {
        void reload();
    }
    /**
     * Called on a tap on the no-data panel.
     */
    public interface NoDateClickListener {
        void noDateClick();
    }
}
