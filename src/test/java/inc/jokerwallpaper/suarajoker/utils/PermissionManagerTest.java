/*
 * Robolectric tests that pin down PermissionManager's behaviour. Each check method responds only
 * to its own permission. The request helper passes the caller's array and code to the activity. A
 * grant result passes only when every entry is granted.
 */
package inc.jokerwallpaper.suarajoker.utils;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.*;
import static inc.jokerwallpaper.suarajoker.utils.PermissionManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import java.util.*;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    @Test
    public void checkFollowsItsOwnGrant() {
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, READ_CONTACTS, WRITE_CONTACTS, ACCESS_COARSE_LOCATION};
        List<Predicate<Context>> checks = Arrays.asList(PermissionManager::isReadStorageAllowed,
                PermissionManager::isWriteStorageAllowed, PermissionManager::isReadContactAllowed,
                PermissionManager::isWriteContactAllowed, PermissionManager::isLocationAllowed);
        // Granting fine location first shows that isLocationAllowed still reports false until
        // coarse location itself is granted.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        // Grants build up across iterations, so each false assertion also shows that no earlier
        // grant satisfies a later check.
        for (int i = 0; i < permissions.length; i++) {
            assertFalse(checks.get(i).test(app));
            shadowOf(app).grantPermissions(permissions[i]);
            assertTrue(checks.get(i).test(app));
        }
    }

    @Test
    public void requestCarriesItsCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sending a contacts permission through the storage helper shows that the array is passed
        // on as given.
        String[] permissions = {READ_CONTACTS};
        requestStoragePermission(activity, permissions, CODE_STORAGE_PERM);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(permissions, request.requestedPermissions);
        // Pins CODE_STORAGE_PERM to 13, the code the shadow activity recorded.
        assertEquals(13, request.requestCode);
    }

    @Test
    public void resultNeedsEveryGrant() {
        assertTrue(checkPermissionGrantResult(new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED}));
        assertFalse(checkPermissionGrantResult(new int[] {PERMISSION_GRANTED, PERMISSION_DENIED}));
        // An empty result array counts as not granted.
        assertFalse(checkPermissionGrantResult(new int[0]));
    }
}
