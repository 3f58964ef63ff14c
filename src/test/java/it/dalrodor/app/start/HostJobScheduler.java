package it.dalrodor.app.start;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The host's job scheduler: Robolectric's records the jobs that JobIntentService enqueues but drops their work
 * items; this one also keeps each work item (service and intent), in order, for HostStart.runJobs to run as the
 * job engine would. Test classes that run the app's background work name it in @Config(shadows = ...).
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class HostJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    static final Deque<Object[]> WORK = new ArrayDeque<>();
    /** The application whose work WORK holds: a test's new application starts with none. */
    static Object owner;

    @Override
    @Implementation
    public int enqueue(JobInfo job, JobWorkItem work) {
        synchronized (WORK) {
            if (owner != RuntimeEnvironment.getApplication()) reset();
            owner = RuntimeEnvironment.getApplication();
            WORK.add(new Object[] {job.getService(), work.getIntent()});
        }
        return super.enqueue(job, work);
    }

    /** The oldest work item not yet run ({ComponentName, Intent}), or null. */
    static Object[] next() {
        synchronized (WORK) {
            return owner == RuntimeEnvironment.getApplication() ? WORK.poll() : null;
        }
    }

    @Resetter
    public static void reset() {
        synchronized (WORK) {
            WORK.clear();
        }
    }
}
