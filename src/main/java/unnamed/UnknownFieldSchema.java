/*
 * Fills in each abstract method of the protobuf m0 class, using n0 for both type parameters.
 * Message-based methods cast the message to r and read or assign its unknownFields field; the rest
 * delegate to n0's instance methods or static factories.
 */
package unnamed;

import com.google.protobuf.f;
import com.google.protobuf.j0;
import com.google.protobuf.m0;
import com.google.protobuf.n0;
import com.google.protobuf.p0;
import com.google.protobuf.q0;
import com.google.protobuf.r;

import java.io.IOException;

public class UnknownFieldSchema extends m0<n0, n0> {

    @Override
    public boolean q(j0 reader) {
        return false;
    }

    /**
     * Returns current unchanged when next equals n0.c(); only otherwise are the two combined
     * through n0.i.
     */
    @Override
    public n0 k(n0 current, n0 next) {
        return !next.equals(n0.c()) ? n0.i(current, next) : current;
    }

    @Override
    public int h(n0 unknownFields) {
        return unknownFields.d();
    }

    @Override
    public int i(n0 unknownFields) {
        return unknownFields.e();
    }

    /**
     * The add methods a, b, c, d and e differ only in the constant passed with fieldNumber to p0.c
     * and in the type of value stored under the result.
     */
    @Override
    public void a(n0 unknownFields, int fieldNumber, int value) {
        unknownFields.m(p0.c(fieldNumber, 5), value);
    }

    @Override
    public void b(n0 unknownFields, int fieldNumber, long value) {
        unknownFields.m(p0.c(fieldNumber, 1), value);
    }

    @Override
    public void c(n0 unknownFields, int fieldNumber, n0 subFieldsUnknownFields) {
        unknownFields.m(p0.c(fieldNumber, 3), subFieldsUnknownFields);
    }

    @Override
    public void d(n0 unknownFields, int fieldNumber, f value) {
        unknownFields.m(p0.c(fieldNumber, 2), value);
    }

    @Override
    public void e(n0 unknownFields, int fieldNumber, long value) {
        unknownFields.m(p0.c(fieldNumber, 0), value);
    }

    @Override
    public n0 n() {
        return n0.j();
    }

    /**
     * Returns the message's own n0 unless it is the very object n0.c() returns (a reference
     * comparison); in that case a new n0.j() is stored on the message first, so later writes go to
     * that new object.
     */
    @Override
    public n0 f(Object message) {
        n0 fields = g(message);
        if (fields != n0.c()) {
            return fields;
        }
        n0 fields2 = n0.j();
        p(message, fields2);
        return fields2;
    }

    @Override
    public n0 g(Object message) {
        return ((r) message).unknownFields;
    }

    @Override
    public void o(Object message, n0 fields) {
        p(message, fields);
    }

    @Override
    public void p(Object message, n0 fields) {
        ((r) message).unknownFields = fields;
    }

    @Override
    public n0 r(n0 fields) {
        fields.h();
        return fields;
    }

    @Override
    public void j(Object message) {
        g(message).h();
    }

    @Override
    public void s(n0 fields, q0 writer) throws IOException {
        fields.o(writer);
    }

    @Override
    public void t(n0 fields, q0 writer) throws IOException {
        fields.q(writer);
    }
}
