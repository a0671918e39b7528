/*
 * Annotation kept at run time that carries a route name string, so it can be read by reflection.
 */
package navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RouteName {
	String value();
}
