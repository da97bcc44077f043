/*
 * Checks that RPCFetchPersonalSeqId.onSuccess reports a failure, not a seqId, in two cases: a
 * response whose code field holds an error, and bytes that cannot be parsed. A shared Completion
 * records each callback's argument in call order.
 */
package com.yy.cim._internals.mq;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.CodedOutputStream;
import com.yy.cim.CimTestBase;
import com.yy.cim.Error;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RPCFetchPersonalSeqIdTest extends CimTestBase {

    @Test
    public void serverFailuresAndMalformedResponsesFailTheFetch() throws IOException {
        final List<Object> results = new ArrayList<>();
        final RPCFetchPersonalSeqId.Completion completion = new RPCFetchPersonalSeqId.Completion() {
            @Override
            public void onSucceedFetchingPersonalSeqId(long seqId) {
                results.add(seqId);
            }

            @Override
            public void onFailedFetchingPersonalSeqId(Error error) {
                results.add(error.getCode());
            }
        };
        final ByteArrayOutputStream unavailable = new ByteArrayOutputStream();
        final CodedOutputStream out = CodedOutputStream.newInstance(unavailable);
        // Field 2 is the code; field 4 still carries seqId 9, so expecting ServiceUnavailable
        // shows an error code beats a present seqId.
        out.writeInt32(2, Error.Code.ServiceUnavailable);
        out.writeInt64(4, 9);
        out.flush();

        new RPCFetchPersonalSeqId(completion).onSuccess(unavailable.toByteArray());
        // Tag 0x1a opens length-delimited field 3 declaring five bytes, but one follows, so
        // parsing fails with ProtocolExceptions.
        new RPCFetchPersonalSeqId(completion).onSuccess(new byte[]{0x1a, 0x05, 'x'});

        assertEquals(Arrays.asList(Error.Code.ServiceUnavailable, Error.Code.ProtocolExceptions), results);
    }
}
