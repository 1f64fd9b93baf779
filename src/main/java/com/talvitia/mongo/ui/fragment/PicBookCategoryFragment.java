/*
 * Shows the picture books of one level in a three-column grid. newInstance stores the level in the
 * arguments, and initView wires the grid and asks the presenter for that level. The presenter's
 * reply comes back through showPicBookCategories, which flattens the categories into one list of
 * rows. Tapping a book opens its cover screen.
 */
package com.talvitia.mongo.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talvitia.mongo.R;
import com.talvitia.mongo.adapter.PictureBookCategoryAdapter;
import com.talvitia.mongo.base.BasePresenter;
import com.talvitia.mongo.base.contract.PicBookCategoryView;
import com.talvitia.mongo.model.VO.PicBookCategoryVo;
import com.talvitia.mongo.model.VO.PicBookInfo;
import com.talvitia.mongo.presenter.PicBookCategoryPresenter;
import com.talvitia.mongo.ui.activity.PicBookCoverActivity;

import java.util.ArrayList;
import java.util.List;

/** A level's books, 3 a row, each category's under a full-width title row. */
public class PicBookCategoryFragment extends BaseFragment implements PicBookCategoryView {

    /**
     * Set by PicBookCategoryFragment_ViewBinding from the layout; it must be bound before initView
     * runs.
     */
    RecyclerView mRecyclerView;
    private PicBookCategoryPresenter presenter;
    /**
     * The one list handed to the adapter; it is refilled in place and never replaced, so the
     * adapter and the span lookup always see the current rows.
     */
    private final List<PicBookInfo> books = new ArrayList<>();

    public static PicBookCategoryFragment newInstance(long level) {
        PicBookCategoryFragment fragment = new PicBookCategoryFragment();
        Bundle args = new Bundle();
        args.putLong("level", level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic_book_category;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new PicBookCategoryPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        PictureBookCategoryAdapter adapter = new PictureBookCategoryAdapter(mActivity, books);
        // Title rows (item type 1) take all 3 columns and books take 1 each: category A with 2
        // books and B with 1 give books [A, a1, a2, B, b1], drawn as rows [A], [a1 a2], [B], [b1].
        adapter.setSpanSizeLookup((grid, position) -> books.get(position).getItemType() == 1 ? 3 : 1);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            PicBookInfo book = books.get(position);
            PicBookCoverActivity.start(mActivity, book.getNumber(), book.getThumbUrl(), book.getWordCount(), book.getTitle());
        });
        mRecyclerView.setAdapter(adapter);
        // Needs presenter to be set by initPresenter, and the level argument to be written by
        // newInstance.
        presenter.loadPicBookCategories(getArguments().getLong("level"));
    }

    @Override
    public void showPicBookCategories(List<PicBookCategoryVo> categories) {
        books.clear();
        for (PicBookCategoryVo category : categories) {
            books.add(new PicBookInfo(1, category.getTitle()));
            books.addAll(category.getPicBookList());
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }
}
