// Stand-in for RecyclerView_Divider (com.choices.divider), which is not served: one divider's
// colour and size (in px).
package com.choices.divider;

import android.graphics.Color;

public class Divider {

    final int color;
    final int size;

    private Divider(int color, int size) {
        this.color = color;
        this.size = size;
    }

    public static class Builder {

        private int color = Color.TRANSPARENT;
        private int size;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Divider build() {
            return new Divider(color, size);
        }
    }
}
