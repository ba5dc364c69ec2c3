/*
 * Declares reactive insert, list, delete and update operations on PaymentSession records,
 * returning a Completable or a Single.
 */
package tn.anypli.mobiposte.data.db;

import io.reactivex.Completable;
import io.reactivex.Single;

import tn.anypli.mobiposte.response.payment.PaymentSession;

import java.util.List;

public interface RecipientDao {
    Completable insert(PaymentSession recipient);

    Single<List<PaymentSession>> getAll();

    Completable delete(PaymentSession recipient);

    Completable update(PaymentSession recipient);
}
