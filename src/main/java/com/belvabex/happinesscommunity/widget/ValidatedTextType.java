/*
 * Codes for the character check chosen by ValidatedEditText.setTextType; 2 allows English, Chinese
 * and digits, while 3 allows only English and digits.
 */
package com.belvabex.happinesscommunity.widget;

public interface ValidatedTextType {
	int TYPE_ENGLISH = 0;
	int TYPE_ENGLISH_CHINESE = 1;
	int TYPE_ENGLISH_NUMBER = 3;
	int TYPE_PHONE = 4;
	int TYPE_ENGLISH_CHINESE_NUMBER = 2;
}
