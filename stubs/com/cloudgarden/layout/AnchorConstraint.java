// Stand-in for the layout library's AnchorConstraint, which no package registry serves; written
// from its callers in this project, holding only what ShowMessageAdmin uses.
package com.cloudgarden.layout;

/**
 * Where a component sits in an AnchorLayout: the distance of its top, right, bottom and left edges
 * from the container's top or left edge. With type ANCHOR_REL a value is in thousandths of the
 * container's height (top, bottom) or width (left, right); any other type takes it in pixels.
 */
public class AnchorConstraint {

    public static final int ANCHOR_REL = 1;

    int top, right, bottom, left;
    int topType, rightType, bottomType, leftType;

    public AnchorConstraint(int top, int right, int bottom, int left, int topType, int rightType,
            int bottomType, int leftType) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
        this.topType = topType;
        this.rightType = rightType;
        this.bottomType = bottomType;
        this.leftType = leftType;
    }

    static int position(int value, int type, int size) {
        return type == ANCHOR_REL ? Math.round(value * size / 1000f) : value;
    }
}
