/*
 * Lists the launchable installed apps and lets the user mark which packages are enabled in
 * AlertSettings. Each resume starts a plain thread that asks InstalledAppsLister for the apps. It
 * then swaps the result into the shared apps list on the UI thread and hides a view. The adapter
 * reads that list by position to bind a label, the package name, a check box taken from the stored
 * settings, and an icon. Icons come from AppIconCache or, on a miss, from a task on a
 * single-thread executor that later fills the cache. Ticking a box adds the package and opens
 * NotificationSettingsActivity for it; unticking removes it.
 */
package my.renvevio.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kapron.ap.renvevio.R;

import app.diagnostics.DiagnosticLogger;
import app.alerts.AdProvider.AdPlacement;
import app.renvevio.AppEntry;
import app.renvevio.AppIconCache;
import app.renvevio.InstalledAppsLister;

import app.config.AlertSettings;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**This activity loads and displays all the installed applications in the device.
 */
public class AppFilterActivity2 extends AppCompatActivity {

    /**
     * Replaced as a whole on the UI thread once the loader thread in onResume has listed the apps.
     * The adapter reads it by index on the UI thread.
     */
    private List        apps = new LinkedList();
    /**
     * Created in onCreate and reached from the view holders to map a clicked position back to an
     * AppEntry.
     */
    private AppListAdapter adapter;
    /**
     * Written only on the UI thread, by LoadIconTask's callback, and read in bindViewHolder, also
     * on the UI thread.
     */
    private AppIconCache                iconCache;
    /**
     * Created on first use by getExecutor and stopped with shutdownNow in onDestroy. Its single
     * thread loads icons one at a time, in the order rows were bound.
     */
    private ExecutorService                     executor;
    private RecyclerView            recyclerView;
    private Runnable banner;

    /**
     * A failure to build the cache is logged and leaves iconCache null.
     */
    private void initCache() {
    	try {
    		this.iconCache = new AppIconCache();
    	} catch (Exception e) {
    		MyRenveVioApp.getDiagnosticLogger().logError(this, "init cache", true, e);
    	}
    }

    /**
     * Fetches the settings from storage on each call rather than holding a copy.
     */
    private AlertSettings getFilterConfig() {
        return MyRenveVioApp.getAlertPrefs().getSettings(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad decision picks the layout, and the banner holder is looked up only when the
        // banner layout is in use.
        boolean showBanner = MyRenveVioApp.getAdProvider().shouldShowAd(this, AdPlacement.APPFILTER);
        if (showBanner) {
            this.setContentView(R.layout.activity_apps_filter_with_banner);
        } else {
            this.setContentView(np.NPFog.d(2103591000));
        }
        // toolbar
        Toolbar toolbar = (Toolbar) findViewById(np.NPFog.d(2103525963));
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_notifications_42dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (showBanner) {
            FrameLayout placeholder = (FrameLayout) this.findViewById(np.NPFog.d(2103525389));
            banner = MyRenveVioApp.getAdProvider().adaptBanner(this, placeholder, AdPlacement.APPFILTER);
        }
        // setup the recycler view
        DiagnosticLogger errorLogger = MyRenveVioApp.getDiagnosticLogger();
        try {
        	// The adapter starts on the empty list, so the view shows no rows until the loader
        	// thread in onResume delivers the apps.
        	this.initCache();
        	// initialize the app adapter
        	recyclerView = (RecyclerView) findViewById(np.NPFog.d(2103525404));
        	LinearLayoutManager lm = new LinearLayoutManager(this);
        	recyclerView.setLayoutManager(lm);
        	adapter = new AppListAdapter(this);
        	recyclerView.setAdapter(adapter);
        } catch(Exception ex) {
        	errorLogger.logError(this, "app filter 2", true, ex);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Null when no row ever missed the icon cache. Stopping it cancels queued icon loads,
            // so none run after the activity is gone.
            if (executor != null) {
                executor.shutdownNow();
            }
            MyRenveVioApp.getAdProvider().destroyBanner(AppFilterActivity2.this, banner);
        } catch (Exception e) {
            MyRenveVioApp.getDiagnosticLogger().logError(this, "destr", true, e);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
        	// Each resume lists the installed apps again on a new thread, so the UI thread is not
        	// blocked. The new list is assigned and the views are touched only inside runOnUiThread.
        	new Thread(new Runnable() {
				@Override
				public void run() {
					try {
			        	InstalledAppsLister lister = new InstalledAppsLister();
			        	// The lister receives the activity and the current alert settings; this is
			        	// the slow step kept off the UI thread.
			        	final List loaded = lister.listLaunchableApps(AppFilterActivity2.this, MyRenveVioApp.getAlertPrefs().getSettings(AppFilterActivity2.this));
			        	runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									// Done on the UI thread, so the adapter, which also reads on
									// that thread, never sees the list change during a layout
									// pass.
									apps = loaded;
									findViewById(np.NPFog.d(2103525716)).setVisibility(View.GONE);
						            if (recyclerView.getAdapter() != null) {
						            	recyclerView.getAdapter().notifyDataSetChanged();
						            }
								} catch (Exception e) {	
									MyRenveVioApp.getDiagnosticLogger().logError(AppFilterActivity2.this, "app gallery sync", true, e);
								}
							}
			        	});
					} catch (Exception e) {
						MyRenveVioApp.getDiagnosticLogger().logError(AppFilterActivity2.this, "load app gallery", true, e);
					}
				}
        	}).start();
        } catch (Exception ex) {
        	MyRenveVioApp.getDiagnosticLogger().logError(AppFilterActivity2.this, "app gallery resume", true, ex);
        }
    }

    /**
     * Lazily creates the executor. It is called only from bindViewHolder on the UI thread, so two
     * executors are not created.
     */
    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * Holds no data of its own; the item count and each row come from the activity's current apps
     * list.
     */
    public class AppListAdapter extends RecyclerView.Adapter {
        private LayoutInflater      inflater;
        
        AppListAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewTypes) {
            // Inflated with attach set to false because RecyclerView adds the row to the parent
            // itself.
            View view = inflater.inflate(np.NPFog.d(2103591018), parent, false);
            return new AppViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Zero before the first load finishes, so no rows are bound until then.
            return AppFilterActivity2.this.apps.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            bindViewHolder((AppFilterActivity2.AppListAdapter.AppViewHolder) vh, position);
        }
        
        AppEntry getAppEntry(int position) {
        	// getAdapterPosition returns -1 once a row is no longer tied to adapter data, and get
        	// then throws. The callers catch and log this.
        	return (AppEntry) AppFilterActivity2.this.apps.get(position);
        }

        public void bindViewHolder(AppViewHolder holder, int position) {
            try {
            	ImageView iconView = holder.icon;
                AppEntry app = (AppEntry) AppFilterActivity2.this.apps.get(position);
                ApplicationInfo info = app.getInfo();
            	holder.label.setText(app.getLabel());
        		holder.packageText.setText(info.packageName);
        		// Taken from storage on every bind, so a recycled row shows the stored state of
        		// its new package, not the check state left by its previous one.
        		holder.checkBox.setChecked(AppFilterActivity2.this.getFilterConfig().isPackageEnabled(info.packageName));
            	String packageName = info.packageName;
            	iconView.setTag(packageName);
            	// Keyed by package name, so rows for the same package share one loaded icon.
            	Drawable icon = (Drawable) AppFilterActivity2.this.iconCache.get(packageName);
            	// On a cache miss the icon loads in the background. The view is cleared so a
            	// recycled row does not keep the previous app's icon, and the tag names the app the
            	// row shows now, so a late icon for an earlier app is not set.
            	if (icon == null) {
	            	AppFilterActivity2.this.getExecutor().submit(new LoadIconTask(info, iconView));
	            	// put a blank icon until the real one is loaded
	            	iconView.setImageBitmap(null);
            	} else {
            		iconView.setImageDrawable(icon);
            	}
            } catch (Exception ex) {
            	MyRenveVioApp.getDiagnosticLogger().logError(AppFilterActivity2.this, "view holder", true, ex);
            }
        }
        
        /**
         * Runs on the executor thread and loads the icon through the PackageManager, then hands
         * the drawable to the UI thread. Example: a row bound to app A starts a load and is then
         * recycled for app B, so its tag becomes B. A's icon is still cached, but it is not put
         * into the row now showing B.
         */
        private class LoadIconTask implements Runnable {
        	private final ApplicationInfo appInfo;
        	private final ImageView iconView;
        	
        	LoadIconTask(ApplicationInfo appInfo, ImageView iconView) {
        		this.appInfo = appInfo;
        		this.iconView = iconView;
        	}

			@Override
			public void run() {
				try {
	        		final Drawable icon = this.appInfo.loadIcon(AppFilterActivity2.this.getPackageManager());
	                AppFilterActivity2.this.runOnUiThread(new Runnable() {
	    				@Override
	    				public void run() {
	    					try {
	    						// Cached even when the row has moved on, so the next bind of that
	    						// package hits the cache instead of loading again.
	    						iconCache.put(appInfo.packageName, icon);
	    						if (appInfo.packageName.equals(iconView.getTag())) {
	    							iconView.setImageDrawable(icon);
	    						}
	    					} catch (Exception e) {
	    						MyRenveVioApp.getDiagnosticLogger().logError(AppFilterActivity2.this, "put appicon", true, e);
	    					}
	    				}
	                });
				} catch (Exception e) {
					MyRenveVioApp.getDiagnosticLogger().logError(AppFilterActivity2.this, "load appicon", true, e);
				}
			}
        	
        }
        
        /**
         * One listener serves both the check box and the whole row; the instanceof test in onClick
         * tells the two apart.
         */
        public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        	ImageView icon;
        	TextView label;
        	TextView packageText;
        	CheckBox checkBox;

        	AppViewHolder(View itemView) {
                super(itemView);
                this.icon = (ImageView) itemView.findViewById(np.NPFog.d(2103525398));
                this.label = (TextView) itemView.findViewById(np.NPFog.d(2103525393));
                this.packageText = (TextView) itemView.findViewById(np.NPFog.d(2103525392));
                this.checkBox = (CheckBox) itemView.findViewById(np.NPFog.d(2103525399));
                // A CheckBox toggles its state before its click listener runs, so isChecked in
                // onClick already holds the new value.
                this.checkBox.setOnClickListener(this);
                itemView.setOnClickListener(this);
            }
        	
            @Override
            public void onClick(View v) {
            	if (v instanceof CheckBox) {
            		try {
            			int position = this.getAdapterPosition();
                    	AppEntry app = AppFilterActivity2.this.adapter.getAppEntry(position);
                    	// Newly ticked: the package is added and its notification settings open.
                    	// Unticked: the package is removed. The settings are saved in both cases.
                    	if (((CheckBox) v).isChecked()) {
                    		AppFilterActivity2.this.getFilterConfig().addPackage(app.getInfo().packageName);
                    		this.openNotificationSettings();
                		} else {
                			AppFilterActivity2.this.getFilterConfig().removePackage(app.getInfo().packageName);
                		}
                    	MyRenveVioApp.getAlertPrefs().saveSettings(AppFilterActivity2.this.getFilterConfig(), AppFilterActivity2.this);
            		} catch (Exception ex) {
            			MyRenveVioApp.getDiagnosticLogger().logError(AppFilterActivity2.this, "app gallery check", true, ex);
            		}
            	} else {
            		// A tap on the row outside the box opens the package's settings without
            		// changing the filter.
            		this.openNotificationSettings();
            	}
            }
            
            private void openNotificationSettings() {
            	try {
            		int position = this.getAdapterPosition();
                	AppEntry app = adapter.getAppEntry(position);
                	// The package name travels in the NOTIFICATION_CONFIG_PACKAGE extra. A failed
                	// position lookup or start is logged instead of opening anything.
                	Intent intent = new Intent(AppFilterActivity2.this, NotificationSettingsActivity.class);
                	intent.putExtra("NOTIFICATION_CONFIG_PACKAGE", app.getInfo().packageName);
                	AppFilterActivity2.this.startActivity(intent);
				} catch (Exception e) {
					MyRenveVioApp.getDiagnosticLogger().logError(AppFilterActivity2.this, "app click", true, e);
				}
            }

        }

    }

}
