// Stand-in for RecyclerView.State, handed to the layout manager's hooks; no member is read here.
package recycler;

public final class RecyclerState {
}
