package tn.anypli.mobiposte.presenter;

import io.reactivex.functions.Function;

import tn.anypli.mobiposte.response.statement.StatementResponse;

/* Hands each statement response to the account list presenter and passes it on unchanged */
public final class ResponseUnwrapper implements Function<StatementResponse, StatementResponse> {
    /**
     * Stateless, so one shared instance serves every caller; the private constructor keeps it the
     * only one.
     */
    public final static ResponseUnwrapper INSTANCE = new ResponseUnwrapper();

    private ResponseUnwrapper() {
    }

    @Override
    public StatementResponse apply(StatementResponse response) {
        AccountListPresenter.markEntries(response);
        return response;
    }
}
