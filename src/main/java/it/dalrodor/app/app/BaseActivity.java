package it.dalrodor.app.app;

/**
 * Base of the older Java screens (alarms, info pages, resellers, feedback): a TNActivity, so their
 * TNFragments reach the toolbar the same way.
 */
public class BaseActivity extends TNActivity {
}
