// Stand-in for EasyPermissions' @AfterPermissionGranted (the registry serves only 3.0.0, which needs
// AndroidX and can't sit beside support library 25): marks the method that
// EasyPermissions.onRequestPermissionsResult runs once every asked permission is granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
