/*
 * Resolves classes, methods and fields by reflection and keeps each outcome, misses included, in
 * concurrent maps keyed by name, owner and signature. A miss is stored as NullSentinel, and the
 * public getters cast the stored value back with as?, which turns the sentinel into null. Method
 * and field searches walk the superclass chain, stopping before Object, and make what they find
 * accessible when allowed. invokeStatic, invokeInstance and getFieldValue build on these lookups
 * and turn any reflection exception into null.
 */
package io.bidmachine.analytics.internal.util

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

/**
 * Thread-safe cache for reflection operations to avoid repeated
 * lookups of Class/Method/Field objects.
 */
class ReflectionCache {

    /**
     * Equality comes from the data class, and parameterTypes compares element by element as a
     * List, so separately built lists with the same types share an entry.
     */
    private data class MethodKey(
        val owner: Class<*>,
        val name: String,
        val parameterTypes: List<Class<*>>
    )

    private data class FieldKey(
        val owner: Class<*>,
        val name: String,
        val isStatic: Boolean
    )

    /**
     * Values are either a Class or NullSentinel, so a class that failed to load once is never
     * tried again.
     */
    private val classCache = ConcurrentHashMap<String, Any>()
    private val methodCache = ConcurrentHashMap<MethodKey, Any>()
    private val fieldArrayCache = ConcurrentHashMap<Class<*>, Array<Field>>()
    private val fieldLookupCache = ConcurrentHashMap<FieldKey, Any>()
    private val typeSetCache = ConcurrentHashMap<Class<*>, Set<Class<*>>>()

    // Cached in place of a failed lookup, since the maps take no null values.
    private object NullSentinel

    fun findClass(className: String): Class<*>? {
        // Kotlin's getOrPut on a concurrent map may run this lambda more than once under
        // contention, but only one value is kept and returned.
        return classCache.getOrPut(className) {
            runCatching { Class.forName(className) }.getOrNull() ?: NullSentinel
        } as? Class<*>
    }

    fun findMethod(owner: Class<*>, name: String, parameterTypes: List<Class<*>>): Method? {
        val key = MethodKey(owner, name, parameterTypes)
        return methodCache.getOrPut(key) {
            lookupMethod(owner, name, parameterTypes) ?: NullSentinel
        } as? Method
    }

    private fun lookupMethod(owner: Class<*>, name: String, parameterTypes: List<Class<*>>): Method? {
        val paramArray = parameterTypes.toTypedArray()
        
        // Public methods, including inherited and interface ones, are tried first; if that throws,
        // the search falls through to declared methods below.
        runCatching {
            return owner.getMethod(name, *paramArray)
        }
        
        var clazz: Class<*>? = owner
        val objectClass = Any::class.java
        // Declared methods of the nearest class win, so a private foo() in both a subclass and its
        // parent resolves to the subclass one.
        while (clazz != null && clazz != objectClass) {
            runCatching {
                clazz.getDeclaredMethod(name, *paramArray).also { method ->
                    runCatching { method.isAccessible = true }
                    return method
                }
            }
            clazz = clazz.superclass
        }
        
        return null
    }

    fun invokeStatic(owner: Class<*>, methodName: String, args: List<Pair<Class<*>, Any?>> = emptyList()): Any? {
        val parameterTypes = args.map { it.first }
        val parameters = args.map { it.second }.toTypedArray()
        // The method is matched by the Class given in each pair, not by the runtime class of the
        // value. An exception from invoke, including one thrown inside the target method, yields
        // null, just as a missing method does.
        return findMethod(owner, methodName, parameterTypes)?.runCatching {
            invoke(null, *parameters)
        }?.getOrNull()
    }

    fun invokeInstance(target: Any, methodName: String, args: List<Pair<Class<*>, Any?>> = emptyList()): Any? {
        val parameterTypes = args.map { it.first }
        val parameters = args.map { it.second }.toTypedArray()
        return findMethod(target.javaClass, methodName, parameterTypes)?.runCatching {
            invoke(target, *parameters)
        }?.getOrNull()
    }

    fun findField(owner: Class<*>, name: String, isStatic: Boolean): Field? {
        val key = FieldKey(owner, name, isStatic)
        return fieldLookupCache.getOrPut(key) {
            lookupField(owner, name, isStatic) ?: NullSentinel
        } as? Field
    }

    private fun lookupField(owner: Class<*>, fieldName: String, isStatic: Boolean): Field? {
        val objectClass = Any::class.java
        var clazz: Class<*>? = owner
        
        while (clazz != null && clazz != objectClass) {
            runCatching {
                // A field whose static flag differs from isStatic is skipped and the walk moves on
                // to the superclass.
                clazz.getDeclaredField(fieldName).also { field ->
                    if (Modifier.isStatic(field.modifiers) == isStatic) {
                        runCatching { field.isAccessible = true }
                        return field
                    }
                }
            }
            clazz = clazz.superclass
        }
        
        return null
    }

    fun getFieldValue(owner: Class<*>, target: Any?, fieldName: String, isStatic: Boolean): Any? {
        // An instance read without a target returns before any lookup, so nothing is cached for
        // that call.
        if (!isStatic && target == null) return null
        return findField(owner, fieldName, isStatic)?.runCatching {
            if (isStatic) get(null) else get(target)
        }?.getOrNull()
    }

    fun getReferenceFields(clazz: Class<*>): Array<Field> {
        return fieldArrayCache.getOrPut(clazz) {
            lookupReferenceFields(clazz)
        }
    }

    /**
     * Collect all non-static reference fields from the class hierarchy, excluding
     * primitives, Enums, and String, and make them accessible.
     */
    private fun lookupReferenceFields(clazz: Class<*>): Array<Field> {
        return runCatching {
            generateSequence(clazz) { it.superclass }
                .filter { it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filterNot { Modifier.isStatic(it.modifiers) }
                .filterNot {
                    // Boxed types such as Integer, and arrays, still count as reference fields;
                    // only primitive, enum and String types are dropped.
                    it.type.isPrimitive || it.type.isEnum || it.type == String::class.java
                }
                .onEach { runCatching { it.isAccessible = true } }
                .toList()
                .toTypedArray()
        }.getOrDefault(emptyArray())
    }

    /**
     * Collects every interface implemented by the class and its superclasses,
     * including the interfaces those interfaces extend.
     */
    fun collectSuperTypes(clazz: Class<*>): Set<Class<*>> {
        // Only interfaces appear in the result, not the superclasses themselves; an interface
        // reached twice appears once because the sequence ends in a Set.
        return typeSetCache.getOrPut(clazz) {
            runCatching {
                generateSequence(clazz) { it.superclass }
                    .filter { it != Any::class.java }
                    .flatMap { type ->
                        findInterfaces(type)
                    }
                    .toSet()
            }.getOrDefault(emptySet())
        }
    }

    /**
     * Depth first: each interface is yielded before the interfaces it extends.
     */
    private fun findInterfaces(clazz: Class<*>): Sequence<Class<*>> = sequence {
        clazz.interfaces.forEach { iface ->
            yield(iface)
            yieldAll(findInterfaces(iface))
        }
    }
}
