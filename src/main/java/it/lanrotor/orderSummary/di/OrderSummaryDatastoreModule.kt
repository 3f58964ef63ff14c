package it.lanrotor.orderSummary.di
