// Stand-in for RecyclerView.Recycler, handed to the layout manager's hooks; views are not recycled here.
package recycler;

public final class ViewRecycler {
}
