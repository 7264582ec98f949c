package com.nd.sdp.im.editwidget.tilePlatter.platter.grid;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import com.nd.sdp.im.editwidget.tilePlatter.platter.IPlatter;
import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the edit-widget library's grid of tiles: square cells in rows of the set column
 * count; when editable, a removable tile carries an "×" that removes it.
 */
public class GridPlatter extends GridLayout implements IPlatter {
    private final List<BaseTile> tiles = new ArrayList<>();
    private IGridSetting setting;
    private boolean editable = true;

    public GridPlatter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(IGridSetting setting) {
        this.setting = setting;
        setColumnCount(setting.getColumnCount());
        render();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        render();
    }

    @Override
    public void addTile(BaseTile tile) {
        tiles.add(tile);
        render();
    }

    @Override
    public void removeTile(BaseTile tile) {
        tiles.remove(tile);
        render();
    }

    public void clearAllTiles() {
        tiles.clear();
        render();
    }

    @Override
    public List<BaseTile> getAllTiles() {
        return new ArrayList<>(tiles);
    }

    public List<BaseTile> getExistedTiles(Class<? extends BaseTile> type) {
        List<BaseTile> found = new ArrayList<>();
        for (BaseTile t : tiles) {
            if (type.isInstance(t)) {
                found.add(t);
            }
        }
        return found;
    }

    public void onDestroy() {
        for (BaseTile t : tiles) {
            t.onDestroy();
        }
    }

    private void render() {
        removeAllViews();
        if (setting == null) {
            return;
        }
        int size = (int) (setting.getTileSizeDp() * getResources().getDisplayMetrics().density);
        for (final BaseTile tile : new ArrayList<>(tiles)) {
            FrameLayout cell = new FrameLayout(getContext());
            cell.addView(tile.createView(cell), new FrameLayout.LayoutParams(size, size));
            if (editable && tile.isRemovable()) {
                TextView remove = new TextView(getContext());
                remove.setText("×");
                remove.setTextColor(Color.WHITE);
                remove.setBackgroundColor(0xAA000000);
                remove.setGravity(Gravity.CENTER);
                remove.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeTile(tile);
                        tile.onRemoved();
                    }
                });
                cell.addView(remove, new FrameLayout.LayoutParams(size / 3, size / 3, Gravity.TOP | Gravity.END));
            }
            LayoutParams lp = new LayoutParams();
            lp.setMargins(4, 4, 4, 4);
            addView(cell, lp);
        }
    }
}
