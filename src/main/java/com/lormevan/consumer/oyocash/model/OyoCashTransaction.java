package com.lormevan.consumer.oyocash.model;

/**
 * One entry of the wallet's transaction list (OyoCashTransactionsResponse's data); the list is
 * handed whole to the transactions screen, which reads no field of it yet.
 */
public class OyoCashTransaction {
}
