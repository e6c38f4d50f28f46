/*
 * Wraps an untitled Dialog with a transparent background and a window width taken from
 * TownApplicationLike.width, built from show_cmt_dialog, with actions for copying text,
 * cancelling, commenting, private messaging and deleting. The constructor wires the cancel button
 * and background taps to dismiss and the copy button to setCopyText, and hides delete. Before
 * show(), callers choose a mode with setDialogWithDelete or a setDialogWithCmd overload; that call
 * sets which buttons are visible and sends their clicks to a MyClickListener. setMsg must run
 * before copy is tapped, because setCopyText reads msg.
 */
package com.belvabex.happinesscommunity.activity.active;

import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.utils.ViewUtils;

public class CommentDialog {
	private Context mContext;
	private TextView cmt_text_btn;
	private TextView copy_text_btn;
	private TextView private_text_btn;
	private TextView cancel_text_btn;
	private TextView tx_delete;
	private RelativeLayout all_layout;
	private Dialog dialog;

	/**
	 * Text that the copy button puts on the clipboard; stays "" until setMsg is called.
	 */
	private String msg = "";

	public CommentDialog(Context context) {
		mContext = context;
		dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		// A touch outside the window does not close it, but the back key does because the dialog
		// is cancelable.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);

		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = TownApplicationLike.width;
		dialog.getWindow().setAttributes(lp);
		dialog.setContentView(R.layout.show_cmt_dialog);
		cmt_text_btn = (TextView) dialog.findViewById(R.id.cmt_text_btn);
		copy_text_btn = (TextView) dialog.findViewById(R.id.copy_text_btn);
		private_text_btn = (TextView) dialog.findViewById(R.id.private_text_btn);
		cancel_text_btn = (TextView) dialog.findViewById(R.id.cancel_text_btn);
		tx_delete = (TextView) dialog.findViewById(R.id.tx_delete);
		all_layout = (RelativeLayout) dialog.findViewById(R.id.all_layout);
		// Delete starts hidden; only setDialogWithDelete shows it.
		tx_delete.setVisibility(View.GONE);

		cancel_text_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel, copy and background taps ignore fast repeat taps; the mode buttons wired
				// later have no such guard.
				if (!ViewUtils.isFastDoubleClick())
					dialog.dismiss();
			}
		});
		copy_text_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ViewUtils.isFastDoubleClick())
					setCopyText();
			}
		});
		// A tap on all_layout dismisses the dialog, the same as cancel.
		all_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ViewUtils.isFastDoubleClick())
					dialog.dismiss();
			}
		});
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Delete mode hides the comment and private buttons, and passes tx_delete to the listener. The
	 * dialog is not dismissed here, so the listener must call dismiss itself.
	 */
	public void setDialogWithDelete(final MyClickListener myClickListener) {
		tx_delete.setVisibility(View.VISIBLE);
		cmt_text_btn.setVisibility(View.GONE);
		private_text_btn.setVisibility(View.GONE);
		tx_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myClickListener.myOnClick(tx_delete);
			}
		});
	}

	/**
	 * Command mode hides delete, but any click listener set on it earlier stays attached.
	 */
	public void setDialogWithCmd(final MyClickListener cmdClickListener) {
		tx_delete.setVisibility(View.GONE);
		cmt_text_btn.setVisibility(View.VISIBLE);
		private_text_btn.setVisibility(View.VISIBLE);
		cmt_text_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cmdClickListener.myOnClick(cmt_text_btn);
			}
		});
		private_text_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cmdClickListener.myOnClick(private_text_btn);
			}
		});
	}

	/**
	 * With isComment true, only the private button is shown. With false, cmt_text_btn keeps its
	 * current visibility. Its listener is attached either way.
	 */
	public void setDialogWithCmd(final MyClickListener cmdClickListener,
			boolean isComment) {
		if (isComment) {
			cmt_text_btn.setVisibility(View.GONE);
		}
		tx_delete.setVisibility(View.GONE);
		private_text_btn.setVisibility(View.VISIBLE);
		cmt_text_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cmdClickListener.myOnClick(cmt_text_btn);
			}
		});
		private_text_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cmdClickListener.myOnClick(private_text_btn);
			}
		});
	}

	public void show() {
		if (dialog != null)
			dialog.show();
	}

	public void dismiss() {
		if (dialog != null)
			dialog.dismiss();
	}

	/**
	 * Uses the text-only android.text.ClipboardManager, shows a short toast, then closes the
	 * dialog.
	 */
	private void setCopyText() {
		ClipboardManager cmb = (ClipboardManager) mContext
				.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(msg);
		Toast.makeText(mContext, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
		dismiss();
	}

	/**
	 * Receives the TextView that was tapped, so one listener can compare it against the dialog's
	 * buttons to tell the actions apart.
	 */
	public interface MyClickListener {
		public void myOnClick(View btn);
	}
}
