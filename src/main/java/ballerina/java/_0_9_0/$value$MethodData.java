/*
 * A Ballerina mapping value that stores three keys in Java fields rather than in the inherited
 * map: name and paramTypes are optional and tracked by presence flags, and class is always
 * reported present. Each overridden lookup, write, listing and removal method checks these three
 * keys first and hands any other key to MapValueImpl, so the fields, flags and fallback must stay
 * consistent across methods. The static initializer restores a saved frame from the strand when
 * resuming and otherwise just returns null.
 */
package ballerina.java._0_9_0;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.StringUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.MappingInitialValueEntry;
import org.ballerinalang.jvm.values.TypedescValue;
import org.ballerinalang.jvm.values.api.BString;

/**
 * Mapping constructor expr.
 * 
 */

public class $value$MethodData<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> 
{

    /**
     * Value for the key name; get and the listing methods read it only while nameIsPresent is
     * true, and remove sets it back to null.
     */
    BString name;
    BString className;
    ArrayValue paramTypes;
    /**
     * The flags tell an absent optional field apart from one explicitly set to null; putValue sets
     * them and remove clears them.
     */
    boolean nameIsPresent;
    boolean paramTypesIsPresent;


    /**
     * Resumable initializer: when resuming it pops its frame and restores result, self and state;
     * states 0 to 3 end at the break and return null, and any other state pushes a new frame so a
     * later call resumes there.
     */
    public static Object MethodData__init_(Strand strand , MapValue self) {
        // A cancelled strand aborts before any frame is popped or pushed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // Restore the saved frame when the strand is resumed
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the frame most recently pushed with resumeIndex++, so pushes
            // and pops must stay paired in stack order.
            MethodData__init_Frame frame = (MethodData__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$__self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // There is no break here, so state 0 clears result and then falls through to the
                // same break as states 1 to 3.
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default: {
                MethodData__init_Frame frame = new MethodData__init_Frame();
                frame._1 = result;
                frame.$__self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }  

    @Override
    public V get(Object key) {
        // Keys must be BString; any other key type throws ClassCastException before any lookup.
        BString fieldName = ((BString) key);
        switch (fieldName.getValue()) {
            case "name":
                if(!nameIsPresent) {
                    return null;
                } else {
                return (V) this.name;
                }
            // class has no presence flag, so it returns the field even before any put, when the
            // field is still null.
            case "class":
                return (V) this.className;
            case "paramTypes":
                if(!paramTypesIsPresent) {
                    return null;
                } else {
                return (V) this.paramTypes;
                }
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        // Writes to the three known keys never reach super.putValue, so those keys never enter the
        // inherited storage; the old field value is returned as the previous value.
        BString fieldName = ((BString) key);
        switch (fieldName.getValue()) {
            case "name": {
                V oldValue = (V) this.name;
                this.name  = (BString) value;
                // Setting the flag makes the key present even when value is null, so containsKey
                // then returns true and get returns null.
                nameIsPresent = true;
                return oldValue;
            }
            case "class": {
                V oldValue = (V) this.className;
                this.className  = (BString) value;
                return oldValue;
            }
            case "paramTypes": {
                V oldValue = (V) this.paramTypes;
                this.paramTypes  = (ArrayValue) value;
                paramTypesIsPresent = true;
                return oldValue;
            }
        }
        return super.putValue(key, value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so iteration yields name, class, paramTypes, then
        // the inherited entries.
        Set<Map.Entry<K,V>> entries = new LinkedHashSet<>();
        if(nameIsPresent) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"), name));
        }
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("class"), className));
        if(paramTypesIsPresent) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("paramTypes"), paramTypes));
        }
        entries.addAll(super.entrySet());
        return entries;
    }

    @Override
    public boolean containsKey(Object key) {
        // class is always present whatever its value; the optional keys answer from their flags
        // and never consult super.
        BString fieldName = ((BString) key);
        switch (fieldName.getValue()) {
            case "name":
                return nameIsPresent;
            case "class":
                return true;
            case "paramTypes":
                return paramTypesIsPresent;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // Uses the same order and presence rules as entrySet and getKeys, so the three listings
        // line up position by position.
        List valueList = new ArrayList<V>();
        if(nameIsPresent) {
        valueList.add(this.name);
        }
        valueList.add(this.className);
        if(paramTypesIsPresent) {
        valueList.add(this.paramTypes);
        }
        valueList.addAll(super.values());
        return valueList;
    }

    @Override
    public int size() {
        // With only name set and two other keys in super, the result is 2 + 1 for name + 1 for
        // class = 4.
        int size = super.size();
        if(nameIsPresent) {
            size++;
        }
        if(paramTypesIsPresent) {
            size++;
        }
        size++;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused outright because class can never be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The frozen check runs before the key is examined, so a frozen value rejects removal even
        // of an absent field.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "name": {
                V oldValue = (V) this.name;
                // Both the flag and the field are reset, so get, containsKey, size and the
                // listings all drop the key together.
                nameIsPresent = false;
                this.name = null;
                return oldValue;
            }
            case "class":
                throw new UnsupportedOperationException();
            case "paramTypes": {
                V oldValue = (V) this.paramTypes;
                paramTypesIsPresent = false;
                this.paramTypes = null;
                return oldValue;
            }
        }
        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        Set keys = new LinkedHashSet<>();
        if(nameIsPresent) {
        keys.add(StringUtils.fromString("name"));
        }
        keys.add(StringUtils.fromString("class"));
        if(paramTypesIsPresent) {
        keys.add(StringUtils.fromString("paramTypes"));
        }
        keys.addAll(super.keySet());
        // toArray with a BString array gives a BString[] at run time, whatever K is.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    @Override
    protected void populateInitialValues(MappingInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors leave the optional flags false and className null until putValue runs.
     */
    public $value$MethodData(TypedescValue typedescValue) {
        super(typedescValue);
    }

    public $value$MethodData(BType type) {
        super(type);
    }

    /**
     * Runs the initializer and discards its return value.
     */
    public static void $init(Strand strand , MapValue self) {
        MethodData__init_(strand , self);
    }
}
