/*
 * Looks up resource ids by name in the app's own package, either through Resources.getIdentifier
 * or by reflecting over the generated R class. Unknown names yield 0 from the id lookups, and the
 * reflective helpers print any exception and return null or 0.
 */
package cn.com.oblenex.venvy.util;

import android.content.Context;

/**
 * 通过包名获取资源id
 */
public final class ResourceUtils {
    public static int getLayoutId(Context context, String layoutName) {
        // getIdentifier returns 0 when no resource has this name and type.
        return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
    }

    public static int getStringId(Context context, String stringName) {
        return context.getResources().getIdentifier(stringName, "string", context.getPackageName());
    }

    /**
     * For values that are only reachable through R fields, such as int arrays; the result is null
     * if the class, type or field is missing or the field is not an array.
     */
    public static int[] getResourceArray(Context context, String type, String name) {
        String packageName = context.getPackageName();
        Class<?> rClass = null;
        Class<?>[] classes;
        try {
            // Assumes the R class lives under the package name reported by the context.
            rClass = Class.forName(packageName + ".R");
            classes = rClass.getClasses();
            Class<?> desireClass = null;
            for (Class<?> nestedClass : classes) {
                // Matches the part after "$" of each nested class name, so a type of "styleable"
                // selects R$styleable.
                if (nestedClass.getName().split("\\$")[1].equals(type)) {
                    desireClass = nestedClass;
                    break;
                }
            }
            // The field is static, so the object passed to get is ignored.
            if (desireClass != null && desireClass.getField(name).get(desireClass) != null && desireClass.getField(name).get(desireClass).getClass().isArray())
                return (int[]) desireClass.getField(name).get(desireClass);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static int getAnimId(Context context, String animName) {
        return context.getResources().getIdentifier(animName, "anim", context.getPackageName());
    }

    /**
     * Same class search as getResourceArray, but reads a single int field and returns 0 when
     * anything is missing.
     */
    public static int getResourceInt(Context context, String type, String name) {
        String packageName = context.getPackageName();
        Class<?> rClass = null;
        int id = 0;
        Class<?>[] classes;
        try {
            rClass = Class.forName(packageName + ".R");
            classes = rClass.getClasses();

            Class<?> desireClass = null;
            for (Class<?> nestedClass : classes) {
                if (nestedClass.getName().split("\\$")[1].equals(type)) {
                    desireClass = nestedClass;
                    break;
                }
            }
            if (desireClass != null)
                id = desireClass.getField(name).getInt(desireClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return id;
    }

    public static int getDrawableId(Context context, String drawaleName) {
        return context.getResources().getIdentifier(drawaleName, "drawable", context.getPackageName());
    }

    public static int getViewId(Context context, String widgetId) {
        return context.getResources().getIdentifier(widgetId, "id", context.getPackageName());
    }

}
