// Stand-in for the ads SDK's URL pinger: records the URL and does not reach the network.
package app.ping;

import android.util.Log;

public final class PingSender {
	public final Object context;

	public PingSender(Object context) {
		this.context = context;
	}

	public void send(String url) {
		Log.i("PingSender", "Ping not sent (offline stand-in): " + url);
	}
}
