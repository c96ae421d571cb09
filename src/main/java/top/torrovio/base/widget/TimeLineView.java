/*
 * Shows a vertical timeline of process log entries in a RecyclerView with a linear layout manager
 * and one internal adapter. setList swaps in a new entry list and rebinds every row. Each row uses
 * one of two layouts, chosen by the entry's isCurrent flag. Both holders share BaseHolder, so
 * binding is the same for both: title, content, date, a fixed-size image grid, nested reply and
 * reminder lists, and connector lines trimmed at the ends. Replies and reminders each get a small
 * adapter over a shared sub-item layout.
 */
package top.torrovio.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.R;
import top.torrovio.base.entity.ProcessLogListBean;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ObjectUtils;

public class TimeLineView extends RecyclerView {
    private TimeLineAdapter mTimeLineAdapter;

    public TimeLineView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TimeLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(linearLayoutManager);
        // Starts with an empty list, so getItemCount works before setList is ever called.
        mTimeLineAdapter = new TimeLineAdapter(new ArrayList<>());
        setAdapter(mTimeLineAdapter);
    }

    /**
     * The adapter keeps this reference rather than a copy, and getItemCount calls size() on it, so
     * the list must not be null. notifyDataSetChanged rebinds every row.
     */
    public void setList(List<ProcessLogListBean> list) {
        mTimeLineAdapter.setList(list);
        mTimeLineAdapter.notifyDataSetChanged();
    }

    /**
     * One row per reminder date string, shown under a fixed reminder-success title.
     */
    static class ReminderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ReminderAdapter(List<String> datas) {
            super(R.layout.base_timeline_process_sub_item, datas);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.title, R.string.base_reportrepair_reminder_success)
                    .setText(R.id.subtitle, item)
                    .setGone(R.id.nine_grid, false)
            ;
        }
    }

    /**
     * One row per reply. The subtitle joins date and message with a full-width colon, so date d
     * and message m give d：m.
     */
    static class ReplyAdapter extends BaseQuickAdapter<ProcessLogListBean.ReplyListBean, BaseViewHolder> {
        public ReplyAdapter(List<ProcessLogListBean.ReplyListBean> datas) {
            super(R.layout.base_timeline_process_sub_item, datas);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProcessLogListBean.ReplyListBean item) {
            helper.setText(R.id.title, R.string.base_reportrepair_replay)
                    .setText(R.id.subtitle, item.getDate() + "：" + item.getMsg());
            NineGridView nineGrid = helper.getView(R.id.nine_grid);

            // Visibility is set in both branches because holders are recycled and could still show
            // a previous reply's grid.
            if (!ObjectUtils.isEmpty(item.getImageList())) {
                List<ProcessLogListBean.ImageListBean> list = new ArrayList<>();
                nineGrid.setVisibility(View.VISIBLE);
                for (String tempString : item.getImageList()) {
                    list.add(new ProcessLogListBean.ImageListBean(tempString));
                }
                // The 45dp cell size is set before setImageList so that both the decode size and
                // the measurement use it. Fixed mode keeps even one image as a small square.
                nineGrid.setImageWH(DisplayUtil.dpToPx(45));
                nineGrid.setImageList(list, true);
            } else {
                nineGrid.setVisibility(View.GONE);
            }
        }
    }


    private class TimeLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<ProcessLogListBean> list;

        /**
         * Entries with isCurrent use this type and the done layout; every other entry uses
         * TYPE_PROGRESS_EXTRA.
         */
        private final int TYPE_DONE = 1;
        private final int TYPE_PROGRESS_EXTRA = 2;

        public TimeLineAdapter(@NonNull List<ProcessLogListBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_DONE) {
                View doneView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_timeline_done_extra_item, parent, false);
                return new DoneHolder(doneView);
            } else if (viewType == TYPE_PROGRESS_EXTRA) {
                View doneView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_timeline_progress_extra_item, parent, false);
                return new ProgressExtraHolder(doneView);
            }
            // getItemViewType yields only the two types above, so the shown code never reaches
            // this line.
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            ProcessLogListBean bean = list.get(position);

            BaseHolder baseHolder = null;

            // Both holder types extend BaseHolder, so the rest of the binding is shared.
            if (holder instanceof DoneHolder) {
                baseHolder = (DoneHolder) holder;
            } else if (holder instanceof ProgressExtraHolder) {
                baseHolder = (ProgressExtraHolder) holder;
            }

            if (null != baseHolder) {

                ImageView bottomLine = baseHolder.bottomLine;

                handleExtraData(bean, baseHolder);
                baseHolder.taskName.setText(bean.getTaskName());

                //显示title旁的content
                baseHolder.content.setText(!TextUtils.isEmpty(bean.getAuditUserBlackLog()) ? bean.getAuditUserBlackLog() : bean.getComment());
                // Content prefers the audit user text over the comment and is hidden when the
                // chosen text is empty.
                baseHolder.content.setVisibility(TextUtils.isEmpty(baseHolder.content.getText()) ? GONE : VISIBLE);

                // The date row collapses entirely when there is no audit date.
                if (!TextUtils.isEmpty(bean.getAuditDateStr())) {
                    baseHolder.date.setText(bean.getAuditDateStr());
                    baseHolder.date.setVisibility(View.VISIBLE);
                } else {
                    baseHolder.date.setVisibility(GONE);
                }
                // 图片加载
                if (!ObjectUtils.isEmpty(bean.getImageList())) {
                    // Each URL string becomes an ImageListBean for the grid. Cells are 48dp, and
                    // fixed mode keeps a lone image as a cell instead of an aspect-ratio preview.
                    List<ProcessLogListBean.ImageListBean> origins = new ArrayList<>();
                    baseHolder.mNineGridView.setVisibility(View.VISIBLE);
                    for (String tempString : bean.getImageList()) {
                        origins.add(new ProcessLogListBean.ImageListBean(tempString));
                    }
                    baseHolder.mNineGridView.setImageWH(DisplayUtil.dpToPx(48));
                    baseHolder.mNineGridView.setImageList(origins, true);
                } else {
                    // Hidden explicitly so a recycled holder does not keep an earlier entry's
                    // images.
                    baseHolder.mNineGridView.setVisibility(View.GONE);
                }

                // 线条处理
                if (null != bottomLine) {
                    // The line below the last entry is removed entirely. The top line of the first
                    // entry is set INVISIBLE, so it keeps its space. The null checks cover a
                    // layout that lacks either line.
                    bottomLine.setVisibility(list.size() - 1 == position ? View.GONE : View.VISIBLE);
                }
                if (null != baseHolder.topLine) {
                    baseHolder.topLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                }


            }


        }


        /**
         * Shows the reply and reminder sections only when they have data. Each bind builds a fresh
         * adapter over the entry's list, and nested scrolling is turned off so those inner lists
         * move with the timeline instead of scrolling on their own.
         */
        private void handleExtraData(ProcessLogListBean bean, BaseHolder holder) {
            if (null == holder) {
                return;
            }
            List<ProcessLogListBean.ReplyListBean> replyList = bean.getReplyList();
            if (!ObjectUtils.isEmpty(replyList)) {
                holder.replyLayout.setVisibility(View.VISIBLE);
                holder.reply.setAdapter(new ReplyAdapter(replyList));
                holder.reply.setNestedScrollingEnabled(false);
            } else {
                holder.replyLayout.setVisibility(View.GONE);
            }

            List<String> reminderDateList = bean.getReminderDateList();

            if (!ObjectUtils.isEmpty(reminderDateList)) {
                holder.reminderLayout.setVisibility(View.VISIBLE);
                holder.reminder.setAdapter(new ReminderAdapter(reminderDateList));
                holder.reminder.setNestedScrollingEnabled(false);
            } else {
                holder.reminderLayout.setVisibility(View.GONE);
            }
        }


        @Override
        public int getItemViewType(int position) {
            if (list.get(position).isCurrent()) {
                return TYPE_DONE;
            } else {
                return TYPE_PROGRESS_EXTRA;
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        private class DoneHolder extends BaseHolder {
            public DoneHolder(View view) {
                super(view);
            }
        }

        private class ProgressExtraHolder extends BaseHolder {
            public ProgressExtraHolder(View view) {
                super(view);
            }
        }

        /**
         * Looks up each view once per holder. findViewById returns null for an id missing from the
         * inflated layout, which is why the line fields are checked before use.
         */
        private class BaseHolder extends RecyclerView.ViewHolder {

            // 标题
            TextView taskName;

            // 正文
            TextView content;

            // 日期
            TextView date;

            // 线
            ImageView bottomLine;
            ImageView topLine;


            NineGridView mNineGridView;

            // reply
            RecyclerView reply;

            // reminder
            RecyclerView reminder;

            RelativeLayout replyLayout;

            RelativeLayout reminderLayout;


            public BaseHolder(View itemView) {
                super(itemView);
                taskName = itemView.findViewById(R.id.status);
                content = itemView.findViewById(R.id.content);
                date = itemView.findViewById(R.id.date);
                bottomLine = itemView.findViewById(R.id.bottomLine);
                topLine = itemView.findViewById(R.id.topLine);
                mNineGridView = itemView.findViewById(R.id.nine_grid);
                reply = itemView.findViewById(R.id.reply_recycle);
                reminder = itemView.findViewById(R.id.reminder_recycle);
                replyLayout = itemView.findViewById(R.id.reply);
                reminderLayout = itemView.findViewById(R.id.reminder);
            }
        }

        public List<ProcessLogListBean> getList() {
            return list;
        }

        public void setList(List<ProcessLogListBean> list) {
            this.list = list;
        }
    }

}
