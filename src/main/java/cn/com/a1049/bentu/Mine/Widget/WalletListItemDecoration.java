/*
 * Gives items of a three-column StaggeredGridLayoutManager list their spacing by setting per-item
 * offsets from each item's span index. The constructor converts the dp sizes to pixels once, and
 * getItemOffsets applies them on every layout pass.
 */
package cn.com.a1049.bentu.Mine.Widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class WalletListItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int dividerWidth = 0;
    private int dividerHeight = 0;
    private int dividerColor=0;

    private static final String TAG = "ItemDecoration";

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };


    public WalletListItemDecoration(Context context, int color, float DividerWidth, float DividerHeight) {
        mDivider=new ColorDrawable(color);
        // The cast truncates: 1.5dp at density 1.5 gives 2.25 and becomes 2px.
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DividerWidth, context.getResources().getDisplayMetrics());
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DividerHeight, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast needs StaggeredGridLayoutManager params; items under another layout manager
        // would throw ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int i = params.getSpanIndex();
        outRect.top = 0;
        // Every item gets the same bottom gap, taken from dividerWidth.
        outRect.bottom = dividerWidth ;

        // With dividerWidth 10 this gives span 0 a right gap of 10, span 1 gaps of 5 on each side,
        // and other spans a left gap of 10, so both column gaps come to 15px. Integer halving
        // makes an odd width of 9 give 4 per side, so both gaps become 13px.
        if (i == 0) {
            //第一个
            outRect.left = 0;
            outRect.right = dividerWidth ;
        } else if (i == 1) {
            //中间1
            outRect.left =dividerWidth/2;
            outRect.right =dividerWidth/2;
        } else {
            //第三
            outRect.right = 0;
            outRect.left = dividerWidth ;
        }

    }

    /**
     * 获取当前LayoutManager的列数，非网格布局返回-1
     */
    private int getSpanCount(RecyclerView parent) {
        // Stays -1 for any layout manager other than the two grid kinds.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }
}
