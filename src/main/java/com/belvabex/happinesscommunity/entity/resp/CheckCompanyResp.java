/*
 * Response whose data holds a single int flag named inblack.
 */
package com.belvabex.happinesscommunity.entity.resp;

import com.belvabex.happinesscommunity.net.BaseEntity;

public class CheckCompanyResp extends BaseEntity {
	private CheckCompany data;

	public CheckCompany getData() {
		return data;
	}

	public void setData(CheckCompany data) {
		this.data = data;
	}

	/**
	 * Non-static inner class, so each instance belongs to an enclosing CheckCompanyResp.
	 */
	public class CheckCompany{
	    private int inblack;
	    
		/**
		 * Returns the raw int despite the is- prefix.
		 */
		public int isInblack() {
			return inblack;
		}

		public void setInblack(int inblack) {
			this.inblack = inblack;
		}
	}
}
