/*
 * Calls a public one-argument method, chosen by name on owner and matched against the argument's
 * runtime type, on the fixed receiver, and returns Unit. The constructor keeps only receiver,
 * owner, name and signature.
 */
package app.refs;

/**
 * A bound reference to a one-argument member (kotlin's FunctionReferenceImpl): invoking it calls the
 * named method on the receiver with the argument (the CallbackAdapter cases the shell uses).
 */
public final class UnaryReference implements app.functional.UnaryFunction, app.internal.Callable {
    public final Object receiver;
    public final Class<?> owner;
    public final String name;
    public final String signature;

    public UnaryReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public Object invoke(Object argument) {
        for (java.lang.reflect.Method method : owner.getMethods()) {
            // The first method in getMethods order that has this name, one parameter and a boxed
            // parameter type accepting the argument is called. For example, an Integer 3 matches
            // an int parameter, and a null argument matches any one-parameter method of that name.
            if (method.getName().equals(name) && method.getParameterCount() == 1
                    && (argument == null || box(method.getParameterTypes()[0]).isInstance(argument))) {
                try {
                    method.invoke(receiver, argument);
                    return kotlin.Unit.INSTANCE;
                } catch (java.lang.reflect.InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(signature, e);
                }
            }
        }
        // Reached only when no method of that name accepted the argument.
        throw new IllegalStateException("no member " + signature);
    }

    /**
     * Only int, long and boolean map to their wrappers, and any other class is returned as it is.
     */
    private static Class<?> box(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        return type;
    }
}
