#!/bin/bash
# The start (see README.md): builds the app and runs it in its host, Robolectric, from the launcher to the home
# screen against the replacement server; prints the home screen's texts and where its PNG is saved.
set -euo pipefail
cd "$(dirname "$0")/.."
bash build/test.sh -q -Dtest=StartLauncher -Dsurefire.failIfNoSpecifiedTests=false "$@"
