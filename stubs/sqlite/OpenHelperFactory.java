// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory.
package sqlite;

import com.google.android.gms.internal.ads.P3;

public interface OpenHelperFactory {

	OpenHelper create(P3 configuration);
}
