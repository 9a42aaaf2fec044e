/*
 * Shows a list of close reasons, each with a checkbox, and keeps exactly one selection at a time.
 * hashMap maps each row position to its checked state and list holds the chosen reason text.
 * Callers read the choice from list, which has zero or one entry.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.hnn.R;

public class OrderManageCloseReasonSelectAdapter extends BaseQuickAdapter<String> {

    List<String> data = new ArrayList<>();
    public ArrayList<String> list = new ArrayList<>();//新建被选择的数据存储数组
    private Context context;


    /**
     * Seeded in the constructor with false for every initial position. convert unboxes the value
     * for each position, so every bound position needs an entry.
     */
    public HashMap<Integer, Boolean> hashMap = new HashMap<>();

    public OrderManageCloseReasonSelectAdapter(Context context, List<String> data) {
        super(R.layout.item_ordermanage_closereasonselect, data);
        this.context = context;
        this.data = data;

        for (int i = 0; i < data.size(); i++) {
            hashMap.put(i, false);
        }
    }


    @Override
    protected void convert(final BaseViewHolder helper, final String entity) {

        final int position = helper.getLayoutPosition();

        final CheckBox checkbox = helper.getView(R.id.checkbox);


        TextView title = helper.getView(R.id.title);
        title.setText(entity);

        if (hashMap.get(position)) {
            checkbox.setChecked(true);
            // A checked box is disabled, so the selection cannot be cleared by tapping it again;
            // another reason must be picked instead.
            checkbox.setEnabled(false);

        } else {
            checkbox.setChecked(false);
            checkbox.setEnabled(true);
        }


        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox toggles itself before onClick runs, so isChecked is true when an
                // unchecked row was tapped. The method then clears every other entry, marks this
                // position, replaces list's content and redraws all rows.
                if (checkbox.isChecked()) {
                    list.clear();//要求被勾选的只有一个，如果直接list.add；则会有多个被勾选。
                    for (int i = 0; i < data.size(); i++) {
                        hashMap.put(i, false);
                    }
                    hashMap.put(position, true);
                    list.add(entity);
                    notifyDataSetChanged();
                }
            }
        });

    }
}
