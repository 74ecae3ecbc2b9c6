/*
 * Opens WipeDetailActivity for a tapped message row and passes the item's pk as the "pk" extra.
 * The item is read from the adapter's data at the position captured when the row was bound.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.view.View;

import cn.com.cyvono.xhhospital.bean.WipeMessageBean;

class WipeMessageClickListener implements View.OnClickListener {

    final WipeMessageAdapter adapter;
    final int position;

    WipeMessageClickListener(WipeMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        WipeMessageBean.Wipe model = (WipeMessageBean.Wipe) adapter.data.get(position);
        Intent intent = new Intent(adapter.activity,WipeDetailActivity.class);
        intent.putExtra("pk",model.getPk());
        adapter.activity.startActivity(intent);
    }
}
