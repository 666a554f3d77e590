// Facade: a name the code uses for androidx.lifecycle.MutableLiveData; it extends the real one.
package androidx.lifecycle;

public class u_2<T> extends MutableLiveData<T> {
    public u_2() {
    }

    /** LiveData.getValue */
    public T f() {
        return getValue();
    }

    /** LiveData.observe */
    public void h(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** MutableLiveData.postValue */
    public void l(T value) {
        postValue(value);
    }

    /** MutableLiveData.setValue */
    public void n(T value) {
        setValue(value);
    }
}
