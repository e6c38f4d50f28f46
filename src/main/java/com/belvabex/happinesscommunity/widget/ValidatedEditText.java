/*
 * An input box with a clear button, configured from attributes: hint, max length, text size, bold
 * emphasis, phone spacing and input type. Its text watcher runs on every edit. It toggles the
 * clear button and reports to the ValidatedTextWatcher whether the text differs from the initial
 * value. It also enlarges and bolds non-empty text when emphasis is on, and regroups phone input
 * as 3-4-4 digits. getText strips those spaces in phone mode, so every comparison and validation
 * sees digits only. conformToRules applies the optional length and character-class checks
 * configured through setLimitLength and setTextType, showing a toast on failure.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidatedEditText extends RelativeLayout {

	/**
	 * Set once by initEditText and compared case-insensitively with the current text.
	 */
	private String initText = "";
	private boolean hasChange = false;
	private boolean isStronger = false;
	private boolean phoneBlank = false;

	/**
	 * Cleared by initEditText, so only the first call sets the text and the initial value.
	 */
	boolean isFirstInitEditText = true;

	private boolean lengthJudge = false;
	private int min = 0;
	/**
	 * These bounds are used only after setLimitLength turns on lengthJudge.
	 */
	private int max = 999999;
	private String msgLength = "";

	private boolean txtJudge = false;
	private int txtType;
	private String txtJudgeMsg = "";
	private boolean hasSetTxtJudge = false;

	private float textSize;
	private ImageView clear;
	private EditText inputBox;

	private ValidatedTextWatcher watcher;
	
	
	public ValidatedEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = View.inflate(context, R.layout.custom_view_validated, null);
		this.addView(view);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ValidatedEditText);
		try{
			String hint = typedArray.getString(0);
			// The attributes are read by index from ValidatedEditText; maxLength defaults to 999.
			int maxLength = typedArray.getInteger(1, 999);
			// Stored in pixels; it is the base size when emphasis adds 3 px.
			textSize = typedArray.getDimension(2, this.getResources().getDimensionPixelSize(R.dimen.font_size_content));
			int inputType = typedArray.getInteger(5, 0);
			isStronger = typedArray.getBoolean(3, false);
			phoneBlank = typedArray.getBoolean(4,false);
			
			if(phoneBlank){
				// Leaves room for the two grouping spaces: a limit of 11 becomes 13, which fits
				// "138 1234 5678".
				maxLength += 2;
			}
			
			clear= (ImageView) view.findViewById(R.id.clear);
			inputBox = (EditText) view.findViewById(R.id.inputBox);
			
			inputBox.setHint(hint);
			InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
			inputBox.setFilters(filters);
			inputBox.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
			
			// Codes 0 to 3 map to text, phone, password and number; any other value keeps the
			// layout's input type.
			setInputType(inputType);


			initView();
		}finally {
			typedArray.recycle();
		}

	}

	private void initView(){
		inputBox.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					hasChange = true;
					clear.setVisibility(View.VISIBLE);
					if(watcher != null) {
						// The case-insensitive comparison means changing "abc" to "ABC" still
						// reports no change.
						if (getText().equalsIgnoreCase(initText)) {
							hasChange = false;
							watcher.onTextChanged(false);
						} else
							watcher.onTextChanged(true);
					}

					if (isStronger){
						inputBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + 3);
						TextPaint tp = inputBox.getPaint();
						tp.setFakeBoldText(true);
					}

					if(phoneBlank){
						// addBlank calls setText, which re-enters this method; the second pass
						// finds the text already formatted and stops.
						addBlank(s,start,before);
					}

				}else {
					// When the box is empty, the clear button is hidden and the emphasis styling
					// is removed.
					clear.setVisibility(View.INVISIBLE);
					hasChange = false;
					if(watcher != null)
						watcher.onTextChanged(false);

					if (isStronger){
						inputBox.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
						TextPaint tp = inputBox.getPaint();
						tp.setFakeBoldText(false);
					}
				}
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});

		clear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text runs the empty branch above, which hides the button and
				// reports no change.
				inputBox.setText("");
				inputBox.requestFocus();
			}
		});
	}

	public void initEditText(String str){
		if (isFirstInitEditText) {
			inputBox.setText(str);
			// str must not be null, because its length places the cursor at the end.
			inputBox.setSelection(str.length());
			this.clear.setVisibility(View.VISIBLE);
			initText = str;
			isFirstInitEditText = false;
		}
	}
	
	public boolean isNoChange(){
		return initText.equalsIgnoreCase(getText());
	}
	
	public void addValidatedTextWatcher(ValidatedTextWatcher watcher){
		this.watcher = watcher;
	}
	
	public boolean hasChange(){
		return true;
	}

	public String getText() {
		// Spaces are removed only in phone mode, so "138 1234 5678" is returned as 13812345678.
		if(phoneBlank)
			return inputBox.getText().toString().replace(" ","");
		else
			return inputBox.getText().toString();
	}
	
	public void setInputType(int inputType){
		switch (inputType) {
			case 0:
				inputBox.setInputType(InputType.TYPE_CLASS_TEXT);
				break;
			case 1:
				inputBox.setInputType(InputType.TYPE_CLASS_PHONE);
				break;
			case 2:
				inputBox.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
				break;
			case 3:
				inputBox.setInputType(InputType.TYPE_CLASS_NUMBER);
				break;
			default:
				break;
		}
	}
	
	public boolean conformToRules(Context context){
		// Lengths are measured after space stripping; with setLimitLength(6, 16, msg), five
		// characters show msg and return false.
		if(lengthJudge && (getText().length() < min || getText().length() > max)){
			ToastUtil.showShort(context, msgLength);
			return false;
		}
		
		// An empty message still fails the check, but without a toast.
		if(txtJudge && !txtJudge()){
			if(!txtJudgeMsg.equalsIgnoreCase("")){
				ToastUtil.showShort(context, txtJudgeMsg);
			}
			return false;
		}
		
		return true;
	}
	
	public void setLimitLength(int min, int max, String msg){
		this.lengthJudge = true;
		this.min = min;
		this.max = max;
		this.msgLength = msg;
	}
	
	public void setTextType(int textType, String msg){
		// Only the first call takes effect; later calls are ignored.
		if(!hasSetTxtJudge){
			txtJudge = true;
			txtType = textType;
			txtJudgeMsg = msg;
			hasSetTxtJudge = true;
		}
	}
	
	public boolean txtJudge(){
		// Maps the ValidatedTextType codes; an unknown code passes.
		switch (txtType) {
			case ValidatedTextType.TYPE_ENGLISH:
				return justEnglish();
			case ValidatedTextType.TYPE_ENGLISH_CHINESE:
				return justEnglishAndChinese();
			case ValidatedTextType.TYPE_ENGLISH_NUMBER:
				return justEnglishAndNumber();
			case ValidatedTextType.TYPE_PHONE:
				return isPhoneNum();
			case ValidatedTextType.TYPE_ENGLISH_CHINESE_NUMBER:
				return hasNoneSpecial();
			default:
				break;
		}
		return true;
	}
	
	private boolean hasNoneSpecial(){
		return getText().matches("[a-zA-Z0-9\u4E00-\u9FA5]*");
	}
	
	private boolean justEnglishAndChinese(){
		return getText().matches("[a-zA-Z\u4E00-\u9FA5]*");
	}
	
	private boolean justEnglishAndNumber(){
		return getText().matches("[a-zA-Z0-9]*");
	}
	
	private boolean justEnglish(){
		return getText().matches("[a-zA-Z]*");
	}
	
	private boolean isPhoneNum(){
		String phone = getText();
		// Unlike the other character checks, empty text fails here.
		if (TextUtils.isEmpty(phone))
			return false;
		else{
			// Requires exactly 11 digits: 1, then a digit from 3 to 9, then nine more.
			// "13812345678" matches and "12812345678" does not.
			java.util.regex.Pattern phoMat = Pattern.compile("[1][3-9]{1}[0-9]{9}");
			Matcher matcher = phoMat.matcher(phone);
		return matcher.matches();
		}
	}

	private void addBlank(CharSequence s, int start, int before){
		if (s == null || s.length() == 0) return;

		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			// A space is kept only at index 3 or 8, where grouping expects it; every other space
			// is dropped.
			if (i != 3 && i != 8 && s.charAt(i) == ' ') {
				continue;
			} else {
				sb.append(s.charAt(i));
				// When the 4th or 9th character is not a space, a space is inserted before it:
				// "1381" becomes "138 1".
				if (sb.length() == 4 || sb.length() == 9) {
					if(sb.charAt(sb.length() - 1) != ' '){
						sb.insert(sb.length() - 1, ' ');
					}
				}
			}
		}
		// The text is rewritten only when it changed, which ends the re-entry from setText.
		if (!sb.toString().equals(s.toString())) {
			// The cursor goes after the edited character. If a space now sits there, typing skips
			// past it and deleting steps back. Typing the 4th digit (start 3) into "1381" gives
			// "138 1" with the cursor at 5.
			int index = start + 1;
			if (start < sb.length() && sb.charAt(start) == ' ') {
				if (before == 0) {
					index++;
				} else {
					index--;
				}
			} else {
				if (before == 1) {
					index--;
				}
			}

			inputBox.setText(sb.toString());
			// Clamped so the cursor never passes the end of the new text.
			inputBox.setSelection(Math.min(index, sb.length()));
		}
	}

	
	public interface ValidatedTextWatcher{
		public void onTextChanged(boolean hasChange);
	}
	
}
