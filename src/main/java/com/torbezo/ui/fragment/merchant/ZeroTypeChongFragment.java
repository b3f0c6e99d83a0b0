package com.torbezo.ui.fragment.merchant;

import com.torbezo.ui.fragment.base.BaseChongFragment;

public class ZeroTypeChongFragment extends BaseChongFragment {

	/**
	 * Selects charge type 0 for the shared BaseChongFragment logic.
	 */
	@Override
	protected int getChargeType() {
		return 0;
	}

	/**
	 * Reloads the phone number, its label and the packages when this tab is selected.
	 */
	public void refresh() {
		loadPhoneInfo();
	}

}
