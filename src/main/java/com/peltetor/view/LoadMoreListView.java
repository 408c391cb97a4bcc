/*
 * A ListView that shows a footer and asks an OnLoadMoreListener for more rows when the user
 * scrolls to the bottom. An internal scroll listener receives every scroll and forwards it to the
 * listener given to setOnScrollListener. It also sets a loading flag before calling onLoadMore.
 * Each load must end with onLoadFinished or hideFooterTexts, or no later load fires.
 * removeLoadingFooter turns loading off and resetFooter turns it back on.
 */
package com.peltetor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peltetor.config.ApiConfig;
import com.peltetor.emyan.R;

/**
 * 支持滚动到底部自动加载更多数据的ListView.<br>
 */
public class LoadMoreListView extends ListView {

    private View footerView;
    private LinearLayout progressLayout;
    private TextView noMoreText;
    private TextView loadMoreText;
    private TextView notNetText;

    /**
     * 用户是否能加载更多
     */
    private boolean canLoadMore = true;

    private AbsListView.OnScrollListener scrollListener;
    private OnLoadMoreListener loadMoreListener;

    /**
     * 加载更多数据的异步任务是否正在运行
     */
    private boolean loading;
    /**
     * Last state reported to onScrollStateChanged; 0 is SCROLL_STATE_IDLE.
     */
    private int scrollState;


    public LoadMoreListView(Context context) {
        super(context);
        initFooter(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFooter(context);
    }
    public  void removeLoadingFooter(){
        canLoadMore = false;
        removeFooterView(footerView);
    }
    private void initFooter(Context context) {

        footerView = View.inflate(context,R.layout.load_more_footer,null);
        progressLayout = (LinearLayout) footerView.findViewById(R.id.progress_ll);
        noMoreText = (TextView) footerView.findViewById(R.id.no_more_tv);
        loadMoreText = (TextView) footerView.findViewById(R.id.load_more_tv);
        notNetText = (TextView) footerView.findViewById(R.id.not_net);
        notNetText.setText(ApiConfig.prefs.getString("network_broken",""));
        noMoreText.setText(ApiConfig.prefs.getString("no_more",""));
        loadMoreText.setText(ApiConfig.prefs.getString("data_loading", ""));
        // Once added, the footer is one of the rows counted in totalItemCount.
        addFooterView(footerView);

        // Goes to super because the override below only stores the caller's listener.
        // internalScrollListener is a field initializer, so it is already set when a constructor
        // reaches this call.
        super.setOnScrollListener(internalScrollListener);
    }

    /**
     * 显示无更多数据的底部
     */
    private void showNoMoreFooter() {
        progressLayout.setVisibility(View.GONE);
        noMoreText.setVisibility(View.VISIBLE);
    }

    /**
     * 显示正在加载的底部
     */
    private void showLoadingFooter() {
        progressLayout.setVisibility(View.VISIBLE);
        noMoreText.setVisibility(View.GONE);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The caller's listener is not installed on the view; the internal listener forwards both
        // callbacks to it.
        scrollListener = l;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    private AbsListView.OnScrollListener internalScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            LoadMoreListView.this.scrollState = scrollState;

            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (scrollListener != null) {
                scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }

            // When every row, footer included, fits on screen there is nothing more to reveal, so
            // the no-more footer is shown.
            if (visibleItemCount == totalItemCount) {
                // 当前的项目总数小于一屏的项目数时，全部显示
                showNoMoreFooter();
            } else if (canLoadMore && !loading && (firstVisibleItem + visibleItemCount >= totalItemCount) && scrollState != 0) {
                // Fires only while a scroll is active (state not idle), loading is allowed, no
                // load is running and the last row is visible: first 15, visible 6 and total 21
                // gives 21 >= 21. Setting loading stops repeat calls from later onScroll events.
                showLoadingFooter();
                loading = true;

                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }

            }
        }
    };

    public interface OnLoadMoreListener {
        /**
         * 加载更多 回调
         */
        void onLoadMore();

    }


    /**
     * 加载更多完成
     */
    public void onLoadFinished() {
        // Clearing the flag lets the next scroll to the bottom start another load.
        loading = false;
        showNoMoreFooter();
    }

    /**
     * 隐藏footer上的全部内容
     */
    public void hideFooterTexts() {
        loading = false;
        progressLayout.setVisibility(View.GONE);
        noMoreText.setVisibility(View.GONE);
        notNetText.setVisibility(View.GONE);
    }

    /**
     * 重新添加FooterView
     */
    public void resetFooter(){
        canLoadMore = true;
        // Removing first keeps the footer from being added twice.
        removeFooterView(footerView);
        addFooterView(footerView);
    }

}
