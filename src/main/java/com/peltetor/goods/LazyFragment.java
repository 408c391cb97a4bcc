/*
 * Calls lazyLoad(true) when a fragment's view exists and the fragment is visible to the user. It
 * calls lazyLoad(false) when a loaded fragment is hidden, so subclasses fetch data only once a
 * page is really shown.
 */
package com.peltetor.goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

abstract public class LazyFragment extends Fragment {

    private boolean isInited;
    private boolean isLoaded;
    protected View rootView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are ignored; onViewCreated then does the first
        // load, unless a later hint has already set isInited.
        if (rootView != null) {
            isInited = true;
            if (isVisibleToUser) {
                lazyLoad(true);
                isLoaded = true;
            } else {
                if (isLoaded) {
                    lazyLoad(false);
                    isLoaded = false;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetFlags();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isInited) {
            if (getUserVisibleHint()) {
                lazyLoad(true);
                isLoaded = true;
            }
        }
    }

    private void resetFlags(){
        isInited = false;
        isLoaded = false;
    }

    /**
     * 界面可见性变化时回调，子类在此加载数据
     */
    protected void lazyLoad(boolean isVisible) {}

}
