/*
 * Backs a tabbed ViewPager with a list of fragments. Each tab title is the accountNo of the
 * PaymentInfo at the same index, so titles needs at least as many entries as fragments.
 * setFragments replaces the whole set by removing the old fragments from the FragmentManager and
 * then notifying the pager. getItemPosition then makes every page be rebuilt.
 */
package com.peltetor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.peltetor.bean.PaymentInfo;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> fragments;
	private List<PaymentInfo> titles;
	private FragmentManager fragmentManager;
	public TabFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<PaymentInfo> titles) {
		super(fm);
		this.titles = titles;
		this.fragmentManager = fm;
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Throws IndexOutOfBoundsException if titles is shorter than fragments.
		return titles.get(position).accountNo;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}
    
    @Override
    public int getItemPosition(Object object) {
        // position none: pages are always recreated after a data change
        return -2;
    }
    
    /**
     * The old fragments are removed and the transaction is executed at once, before the list is
     * swapped. Otherwise FragmentPagerAdapter would find them again under their position-based
     * tags and reattach them in place of the new ones. With a null current list, nothing is
     * removed.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        if(this.fragments != null){
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for(Fragment f:this.fragments){
                ft.remove(f);
            }
            ft.commit();
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
