/*
 * Holds one page of FrameBounds items together with a count.
 */
package face.service;

import java.util.ArrayList;

public final class ItemsPage {
    public ArrayList<FrameBounds> items;

    public int count;
}
