/*
 * Calls a public no-argument method, found by name on owner, on the fixed receiver at each invoke,
 * and returns Unit whatever the method returns. The constructor keeps only receiver, owner, name
 * and signature.
 */
package app.refs;

/**
 * A bound reference to a no-argument member (kotlin's FunctionReferenceImpl): invoking it calls the
 * named method on the receiver.
 */
public final class NoArgReference implements app.functional.NullaryFunction, app.internal.Callable {
    public final Object receiver;
    public final Class<?> owner;
    public final String name;
    public final String signature;

    public NoArgReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public Object invoke() {
        try {
            owner.getMethod(name).invoke(receiver);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // An unchecked exception from the method is rethrown as it is, and a checked one is
            // wrapped, so callers see the method's own failure rather than the reflection wrapper.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(signature, e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
