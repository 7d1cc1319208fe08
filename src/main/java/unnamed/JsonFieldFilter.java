/*
 * Fastjson property pre-filter: for instances of the target class it keeps only properties named
 * in that class's own @JSONField annotations, and drops any name in the exclude set. Null objects
 * and objects of other types pass every property. The include set is built once in the
 * constructor; the exclude set starts empty and is filled only through the live set returned by
 * getExcludeFields.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {
    /**
     * Holds annotation names, not Java field names; getDeclaredFields skips inherited fields, so
     * annotations on superclasses are not collected.
     */
    private final Set<String> includeFields = new HashSet<>();
    private final Set<String> excludeFields = new HashSet<>();
    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends AdResponseBase> cls) {
        this.targetClass = cls;
        // 获取类的所有字段（包括private）
        for (Field field : cls.getDeclaredFields()) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                // If no field is annotated, this set stays empty and apply keeps every name that
                // is not excluded.
                includeFields.add(annotation.name());
            }
        }
    }

    @Override
    public boolean apply(JSONSerializer jsonSerializer, Object object, String name) {
        long startTime = System.currentTimeMillis();
        if (object == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1709280217719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        Class<?> cls = this.targetClass;
        // With a null target class this check is skipped and the name rules apply to every
        // non-null object.
        if (cls != null && !cls.isInstance(object)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1709280217719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (this.excludeFields.contains(name)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1709280217719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (this.includeFields.size() != 0 && !this.includeFields.contains(name)) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1709280217719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1709280217719L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Returns the field itself, so names added by callers take effect in later apply calls.
     */
    public Set<String> getExcludeFields() {
        long startTime = System.currentTimeMillis();
        Set<String> set = this.excludeFields;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public Set<String> getIncludeFields() {
        long startTime = System.currentTimeMillis();
        Set<String> set = this.includeFields;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    public Class<?> getTargetClass() {
        long startTime = System.currentTimeMillis();
        Class<?> cls = this.targetClass;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217719L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cls;
    }
}
