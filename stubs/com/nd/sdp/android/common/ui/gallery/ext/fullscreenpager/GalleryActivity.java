package com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.sdp.android.common.ui.gallery.pagerloader.Loader;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Stand-in for the gallery library's viewer page: one picture at a time on black, its title (the
 * loader's plugin, else "n/N"); a tap shows the next picture, a long press goes to the gesture.
 */
public class GalleryActivity extends Activity {
    static final String EXTRA_DATA = "gallery_data";
    static final String EXTRA_POSITION = "gallery_position";
    static final String EXTRA_LOADER = "gallery_loader";

    private List<GalleryData> data;
    private Loader loader;
    private int position;
    private ImageView image;
    private TextView title;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = (List<GalleryData>) getIntent().getSerializableExtra(EXTRA_DATA);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        loader = (Loader) getIntent().getSerializableExtra(EXTRA_LOADER);
        title = new TextView(this);
        title.setTextColor(Color.WHITE);
        image = new ImageView(this);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = (position + 1) % data.size();
                show();
            }
        });
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (loader != null && loader.getGesture() != null) {
                    loader.getGesture().onLongPress(GalleryActivity.this, data.get(position).getShowUrl());
                }
                return true;
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        root.addView(title);
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        show();
    }

    private void show() {
        boolean plugin = loader != null && loader.getPlugin() != null;
        title.setText(plugin ? loader.getPlugin().title(position, data.size()) : (position + 1) + "/" + data.size());
        ImageLoader.getInstance().displayImage(data.get(position).getShowUrl(), image);
    }
}
