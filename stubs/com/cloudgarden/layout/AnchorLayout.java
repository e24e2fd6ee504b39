// Stand-in for the layout library's AnchorLayout, which no package registry serves; written from
// its callers in this project, holding only what ShowMessageAdmin uses.
package com.cloudgarden.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Places each component by its AnchorConstraint, measured on the whole container.
 */
public class AnchorLayout implements LayoutManager2 {

    private final Map<Component, AnchorConstraint> constraints = new HashMap<Component, AnchorConstraint>();

    public void addLayoutComponent(Component comp, Object constraint) {
        constraints.put(comp, (AnchorConstraint) constraint);
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    public void layoutContainer(Container parent) {
        int width = parent.getWidth();
        int height = parent.getHeight();
        for (Component comp : parent.getComponents()) {
            AnchorConstraint c = constraints.get(comp);
            if (c == null) {
                continue;
            }
            int x = AnchorConstraint.position(c.left, c.leftType, width);
            int y = AnchorConstraint.position(c.top, c.topType, height);
            int x2 = AnchorConstraint.position(c.right, c.rightType, width);
            int y2 = AnchorConstraint.position(c.bottom, c.bottomType, height);
            comp.setBounds(x, y, x2 - x, y2 - y);
        }
    }

    /**
     * The smallest size at which every component gets at least its preferred size.
     */
    public Dimension preferredLayoutSize(Container parent) {
        int width = 0;
        int height = 0;
        for (Component comp : parent.getComponents()) {
            AnchorConstraint c = constraints.get(comp);
            if (c != null && c.right > c.left && c.bottom > c.top) {
                Dimension pref = comp.getPreferredSize();
                width = Math.max(width, pref.width * 1000 / (c.right - c.left));
                height = Math.max(height, pref.height * 1000 / (c.bottom - c.top));
            }
        }
        return new Dimension(width, height);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return new Dimension(0, 0);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    public void invalidateLayout(Container target) {
    }
}
