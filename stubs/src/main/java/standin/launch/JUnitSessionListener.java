// Stand-in for Fabric's test launch: makes JUnit load the test classes, and all they reach, through the mixin class loader.
package standin.launch;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Surefire 3.5.2 loads each test class through the application loader only to scan it; it hands JUnit
// the class names (DiscoverySelectors.selectClass(String)), which Jupiter loads through the context
// class loader set here, so the test classes and all they reach are the mixin loader's.
public class JUnitSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        Thread.currentThread().setContextClassLoader(Launcher.loader());
    }
}
