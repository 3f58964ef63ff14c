package it.lanrotor.authentication.di
